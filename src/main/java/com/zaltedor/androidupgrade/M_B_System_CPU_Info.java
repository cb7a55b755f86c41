/*
 * Shows details about the device processor on one screen and lets each value be passed on to a
 * share-or-copy screen. onCreate binds the views and sets their fonts. It then calls get_CPU_Info,
 * which reads /proc/cpuinfo line by line and stores selected values in the str_ fields. It counts
 * the cpu directories under /sys/devices/system/cpu with CpuFilter and asks MemoryUtils for the
 * top clock speed. Every value row gets its text or the not_available string. Because the rows
 * read the str_ fields, get_CPU_Info must run before they are filled.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltedor.androidupgrade.utils.GlobalData;
import com.zaltedor.androidupgrade.utils.MemoryUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Each row on this screen has three views: a LinearLayout container (ll prefix), a caption (lbl
 * prefix) and a value (txt prefix). The click handler on the container reads the two TextViews, so
 * a new row needs all three to stay in step.
 */
public class M_B_System_CPU_Info extends Activity {

    /**
     * Each str_ field holds the text after the first colon of the most recent matching
     * /proc/cpuinfo line, leading whitespace included. It stays null when no line matched, and
     * onCreate shows that case as not_available.
     */
    private String str_CPU_Hardware;
    private String str_CPU_Part;
    private String str_CPU_Revision;
    private String str_CPU_Variant;
    private String str_CPU_Architecture;
    private String str_BogoMIPS;
    private String str_Revision;
    private String str_CPU_Implementer;
    private String str_Serial;
    /**
     * These TextViews show the serial, revision and feature values. Unlike the others they are
     * declared singly, but they follow the same row pattern.
     */
    private TextView txtSerial;
    private TextView txtRevision;
    private TextView txtFeature;
    private String str_Feature;
    private TextView txtBogoMIPS, txtCPU_Cores, txtProcessor, txtProcessorFreq, txtCPU_Implementer, txtCPU_Architecture, txtCPU_Variant, txtCPU_Part, txtCPU_Revision, txtCPU_Hardware;
    private LinearLayout llBogoMIPS, llCPU_Cores, llProcessor, llProcessorFreq, llCPU_Implementer, llCPU_Architecture, llCPU_Variant, llCPU_Part, llCPU_Revision, llCPU_Hardware, llRevision, llSerial, llFeature;
    private TextView lblCPU_Hardware, lblCPU_Part, lblCPU_Revision, lblCPU_Variant, lblCPU_Architecture, lblBogoMIPS, lblCPU_Cores, lblFeature, lblRevision, lblSerial, lblProcessor, lblProcessorFreq, lblCPU_Implementer;

    private TextView txtinfoname;
    private ImageButton imgbtnback;
    /**
     * Holds the number of entries under /sys/devices/system/cpu named cpu followed by digits only.
     * It is set to 1 when that listing throws.
     */
    private int cores;
    /**
     * Holds the text from the last line that contains "Processor". It is read in onCreate for the
     * processor row.
     */
    private String str_processor;

    /**
     * Builds the whole screen in one pass: header, fonts, parsing, counting, filling the values
     * and wiring the clicks. The parsing must come before the filling, because the filling reads
     * the fields that the parsing sets.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_b_system_cpu_info);

        imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
        txtinfoname = (TextView) findViewById(R.id.txtinfoname);

        // The header title comes from a string resource, so it follows the device language.
        txtinfoname.setText(getString(R.string.CPU_Details));
        // The back button takes the same path as the system back key, through the onBackPressed
        // override below.
        imgbtnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        llProcessor = (LinearLayout) findViewById(R.id.llProcessor);
        llProcessorFreq = (LinearLayout) findViewById(R.id.llProcessorFreq);
        llBogoMIPS = (LinearLayout) findViewById(R.id.llBogoMIPS);
        llCPU_Cores = (LinearLayout) findViewById(R.id.llCPU_Cores);
        llFeature = (LinearLayout) findViewById(R.id.llFeature);
        llCPU_Implementer = (LinearLayout) findViewById(R.id.llCPU_Implementer);
        llCPU_Architecture = (LinearLayout) findViewById(R.id.llCPU_Architecture);
        llCPU_Variant = (LinearLayout) findViewById(R.id.llCPU_Variant);
        llCPU_Part = (LinearLayout) findViewById(R.id.llCPU_Part);
        llCPU_Revision = (LinearLayout) findViewById(R.id.llCPU_Revision);
        llCPU_Hardware = (LinearLayout) findViewById(R.id.llCPU_Hardware);
        llRevision = (LinearLayout) findViewById(R.id.llRevision);
        llSerial = (LinearLayout) findViewById(R.id.llSerial);

        lblProcessor = (TextView) findViewById(R.id.lblProcessor);
        lblProcessorFreq = (TextView) findViewById(R.id.lblProcessorFreq);
        lblBogoMIPS = (TextView) findViewById(R.id.lblBogoMIPS);
        lblCPU_Cores = (TextView) findViewById(R.id.lblCPU_Cores);
        lblFeature = (TextView) findViewById(R.id.lblFeature);
        lblCPU_Implementer = (TextView) findViewById(R.id.lblCPU_Implementer);
        lblCPU_Architecture = (TextView) findViewById(R.id.lblCPU_Architecture);
        lblCPU_Variant = (TextView) findViewById(R.id.lblCPU_Variant);
        lblCPU_Part = (TextView) findViewById(R.id.lblCPU_Part);
        lblCPU_Revision = (TextView) findViewById(R.id.lblCPU_Revision);
        lblCPU_Hardware = (TextView) findViewById(R.id.lblCPU_Hardware);
        lblRevision = (TextView) findViewById(R.id.lblRevision);
        lblSerial = (TextView) findViewById(R.id.lblSerial);

        // Captions use GlobalData.font_label, while the value views further down use
        // GlobalData.font_text. The header title also uses the label font.
        lblProcessor.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblProcessorFreq.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblBogoMIPS.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Cores.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblFeature.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Implementer.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Architecture.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Variant.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Part.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Revision.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblCPU_Hardware.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblRevision.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        lblSerial.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtinfoname.setTypeface(GlobalData.font_style(this, GlobalData.font_label));

        txtProcessor = (TextView) findViewById(R.id.txtProcessor);
        txtProcessorFreq = (TextView) findViewById(R.id.txtProcessorFreq);
        txtBogoMIPS = (TextView) findViewById(R.id.txtBogoMIPS);
        txtCPU_Cores = (TextView) findViewById(R.id.txtCPU_Cores);
        txtFeature = (TextView) findViewById(R.id.txtFeature);
        txtCPU_Implementer = (TextView) findViewById(R.id.txtCPU_Implementer);
        txtCPU_Architecture = (TextView) findViewById(R.id.txtCPU_Architecture);
        txtCPU_Variant = (TextView) findViewById(R.id.txtCPU_Variant);
        txtCPU_Part = (TextView) findViewById(R.id.txtCPU_Part);
        txtCPU_Revision = (TextView) findViewById(R.id.txtCPU_Revision);
        txtCPU_Hardware = (TextView) findViewById(R.id.txtCPU_Hardware);
        txtRevision = (TextView) findViewById(R.id.txtRevision);
        txtSerial = (TextView) findViewById(R.id.txtSerial);

        // Value fonts are set before any text is assigned, so the first draw already uses the
        // chosen typeface.
        txtProcessor.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtProcessorFreq.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtBogoMIPS.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Cores.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtFeature.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Implementer.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Architecture.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Variant.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Part.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Revision.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtCPU_Hardware.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtRevision.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtSerial.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
        txtProcessor.setTypeface(GlobalData.font_style(this, GlobalData.font_text));

        // Fills str_processor and the other str_ fields that the blocks below depend on. The
        // combined text it returns is not used here.
        get_CPU_Info();

        try {
            // Counts cores by listing directory names instead of parsing cpuinfo. For example,
            // cpu0 to cpu7 alongside cpufreq and cpuidle gives 8, because CpuFilter rejects the
            // names without digits.
            File dir = new File("/sys/devices/system/cpu/");
            // File.listFiles returns null when the directory cannot be listed. files.length then
            // throws, and the catch below sets cores to 1.
            File[] files = dir.listFiles(new CpuFilter());
            cores = files.length;
            Log.e("cores", cores + "");
        } catch (Exception e) {
            Log.e("cores Exception", e.toString());
            cores = 1;
        }
        // The leading space is part of the shown text, and of the text passed on when the row is
        // tapped, for example " 8".
        txtCPU_Cores.setText(" " + cores);
        if (str_processor != null) {
            txtProcessor.setText(str_processor);
        } else {
            txtProcessor.setText(getString(R.string.not_available));
        }

        // Any frequency of 10 MHz or less is shown as not available. A larger value is rounded to
        // a whole number; for example, 1804.8 becomes "1805 MHz".
        float cpuFreqMHz = MemoryUtils.getCpuMaxFrequencyInMhz();
        if (cpuFreqMHz > 10) {
            txtProcessorFreq.setText("" + roundFloat(cpuFreqMHz) + " MHz");
        } else {
            txtProcessorFreq.setText(getString(R.string.not_available));
        }

        // The same rule applies to each parsed field from here on: a non-null value is shown as
        // read, leading space included, and null falls back to the not_available string.
        if (str_BogoMIPS != null) {
            txtBogoMIPS.setText(str_BogoMIPS);
        } else {
            txtBogoMIPS.setText(getString(R.string.not_available));
        }
        if (str_Feature != null) {
            txtFeature.setText(str_Feature);
        } else {
            txtFeature.setText(getString(R.string.not_available));
        }
        if (str_CPU_Implementer != null) {
            txtCPU_Implementer.setText(str_CPU_Implementer);
        } else {
            txtCPU_Implementer.setText(getString(R.string.not_available));
        }
        if (str_CPU_Architecture != null) {
            txtCPU_Architecture.setText(str_CPU_Architecture);
        } else {
            txtCPU_Architecture.setText(getString(R.string.not_available));
        }
        if (str_CPU_Variant != null) {
            txtCPU_Variant.setText(str_CPU_Variant);
        } else {
            txtCPU_Variant.setText(getString(R.string.not_available));
        }

        if (str_CPU_Part != null) {
            txtCPU_Part.setText(str_CPU_Part);
        } else {
            txtCPU_Part.setText(getString(R.string.not_available));
        }

        if (str_CPU_Revision != null) {
            txtCPU_Revision.setText(str_CPU_Revision);
        } else {
            txtCPU_Revision.setText(getString(R.string.not_available));
        }

        if (str_CPU_Hardware != null) {
            txtCPU_Hardware.setText(str_CPU_Hardware);
        } else {
            txtCPU_Hardware.setText(getString(R.string.not_available));
        }

        // str_Revision comes from lines that contain "Revision" with a capital R. Lines that
        // contain "CPU revision" are caught earlier in the parser and go to str_CPU_Revision.
        if (str_Revision != null) {
            txtRevision.setText(str_Revision);
        } else {
            txtRevision.setText(getString(R.string.not_available));
        }
        if (str_Serial != null) {
            txtSerial.setText(str_Serial);
        } else {
            txtSerial.setText(getString(R.string.not_available));
        }

        // Tapping a row passes the caption text and the currently shown value to DS_Share_Copy.
        // The Bundle keys are str_lbl and str_data. A row showing not_available passes that string
        // as its value.
        llProcessor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtProcessor.getText().toString();
                String str_lbl = lblProcessor.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the shown frequency, for example "1805 MHz", or the not_available text. It does
        // not pass the raw float.
        llProcessorFreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtProcessorFreq.getText().toString();
                String str_lbl = lblProcessorFreq.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the BogoMIPS text exactly as shown, including any whitespace that the substring
        // kept after the colon.
        llBogoMIPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtBogoMIPS.getText().toString();
                String str_lbl = lblBogoMIPS.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the core count with its leading space, as set earlier in onCreate.
        llCPU_Cores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Cores.getText().toString();
                String str_lbl = lblCPU_Cores.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // The Features value is the whole remainder of one cpuinfo line. On a multi-core dump it
        // comes from the last line that contained "Features".
        llFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtFeature.getText().toString();
                String str_lbl = lblFeature.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the serial text as parsed, or not_available when no line contained "Serial".
        llSerial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtSerial.getText().toString();
                String str_lbl = lblSerial.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the implementer text as parsed. No conversion of the value is done here.
        llCPU_Implementer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Implementer.getText().toString();
                String str_lbl = lblCPU_Implementer.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the architecture text. On some dumps a "CPU architecture" line may repeat per
        // core; the last one read wins.
        llCPU_Architecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Architecture.getText().toString();
                String str_lbl = lblCPU_Architecture.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the variant text from the last "CPU variant" line.
        llCPU_Variant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Variant.getText().toString();
                String str_lbl = lblCPU_Variant.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the part text from the last "CPU part" line.
        llCPU_Part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Part.getText().toString();
                String str_lbl = lblCPU_Part.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the text from the last "CPU revision" line, which is kept apart from the
        // board-level Revision row below.
        llCPU_Revision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Revision.getText().toString();
                String str_lbl = lblCPU_Revision.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the Hardware line value, or not_available when the dump had no such line.
        llCPU_Hardware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtCPU_Hardware.getText().toString();
                String str_lbl = lblCPU_Hardware.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
        // Passes the value of the last line that contained "Revision" and none of the earlier
        // keywords.
        llRevision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtRevision.getText().toString();
                String str_lbl = lblRevision.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });
    }

    /**
     * Selects per-core entries for the core count. Pattern.matches requires the whole name to
     * match. "cpu12" is accepted, while "cpufreq", "cpu" and "cpu1a" are rejected.
     */
    class CpuFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Copies /proc/cpuinfo into a string and, on the same pass, fills the str_ fields. It returns
     * the ABI line followed by every cpuinfo line.
     */
    private String get_CPU_Info() {
        StringBuffer sb = new StringBuffer();
        // The ABI line always heads the result, so the return value is never empty even when
        // cpuinfo is absent.
        sb.append("abi: ").append(Build.CPU_ABI).append("\n");
        // When the file does not exist, no field is set and only the ABI line is returned.
        // onCreate then shows not_available for every parsed row.
        if (new File("/proc/cpuinfo").exists()) {
            try {
                BufferedReader br = new BufferedReader(
                        new FileReader(new File("/proc/cpuinfo")));
                String aLine;
                while ((aLine = br.readLine()) != null) {
                    // Every line goes into the buffer before the keyword tests, so the returned
                    // text keeps lines that match no keyword as well.
                    sb.append(aLine + "\n"); /*Here All Available CPU informations are retrieved*/
                    // The tests are case-sensitive substring checks, tried in order, and only the
                    // first match counts. A line containing an earlier keyword is never tested for
                    // a later one. Because "Hardware" is checked before "Revision", a line
                    // containing both sets only str_CPU_Hardware.
                    if (aLine.contains("Processor")) {
                        // indexOf(":") + 1 skips the colon and keeps everything after it. For
                        // example, "Hardware\t: X" gives " X". A line without a colon gives -1 + 1
                        // = 0, which keeps the whole line. A repeated key overwrites the earlier
                        // value, so per-core entries keep the last core's text.
                        str_processor = aLine.substring(aLine.indexOf(":") + 1,
                                aLine.length());
                        Log.e("Processor", str_processor);
                    } else if (aLine.contains("BogoMIPS")) {
                        str_BogoMIPS = aLine.substring(aLine.indexOf(":") + 1,
                                aLine.length());
                        Log.e("str_BogoMIPS", str_BogoMIPS);
                    } else if (aLine.contains("Features")) {
                        str_Feature = aLine.substring(aLine.indexOf(":") + 1,
                                aLine.length());
                        Log.e("str_Feature", str_Feature);
                    } else if (aLine.contains("CPU implementer")) {
                        str_CPU_Implementer = aLine.substring(
                                aLine.indexOf(":") + 1, aLine.length());
                        Log.e("str_CPU_Implementer", str_CPU_Implementer);
                    } else if (aLine.contains("CPU architecture")) {
                        str_CPU_Architecture = aLine.substring(
                                aLine.indexOf(":") + 1, aLine.length());
                        Log.e("str_CPU_Architecture", str_CPU_Architecture);
                    } else if (aLine.contains("CPU variant")) {
                        str_CPU_Variant = aLine.substring(
                                aLine.indexOf(":") + 1, aLine.length());
                        Log.e("str_CPU_Variant", str_CPU_Variant);
                    } else if (aLine.contains("CPU part")) {
                        str_CPU_Part = aLine.substring(aLine.indexOf(":") + 1,
                                aLine.length());
                        Log.e("str_CPU_Part", str_CPU_Part);
                    } else if (aLine.contains("CPU revision")) {
                        str_CPU_Revision = aLine.substring(
                                aLine.indexOf(":") + 1, aLine.length());
                        Log.e("str_CPU_Revision", str_CPU_Revision);
                    } else if (aLine.contains("Hardware")) {
                        str_CPU_Hardware = aLine.substring(
                                aLine.indexOf(":") + 1, aLine.length());
                        Log.e("str_CPU_Hardware", str_CPU_Hardware);
                    } else if (aLine.contains("Revision")) {
                        str_Revision = aLine.substring(aLine.indexOf(":") + 1,
                                aLine.length());
                        Log.e("str_Revision", str_Revision);
                    } else if (aLine.contains("Serial")) {
                        str_Serial = aLine.substring(aLine.indexOf(":") + 1,
                                aLine.length());
                        Log.e("str_Serial", str_Serial);
                    }
                    Log.e("aLine", aLine);
                } // while
                // br is assigned before the loop starts, so the check here always passes once
                // reading has completed.
                if (br != null) {
                    br.close();
                }

            } catch (IOException e) {
                // On a read error, fields set before the failure keep their values and the later
                // ones stay null. The method still returns the partial text.
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * %.0f rounds to the nearest whole number with halves going up, for example 1804.5 gives
     * "1805". It formats with the default locale, so the digits follow the device language.
     */
    private String roundFloat(float value) {
        return String.format(Locale.getDefault(), "%.0f", value);
    }

    /**
     * Calls finish after the default back handling, and the header back button reuses this path.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void onResume() {
        // Sets the fade-in and fade-out animations for the transition, then hands over to the
        // platform resume.
        overridePendingTransition(R.anim.fade_in, R.anim.fadeout);

        super.onResume();
    }
}
