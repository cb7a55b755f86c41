/*
 * Shows the kernel memory counters from /proc/meminfo on one screen, together with a header, a
 * back button and a banner ad. onCreate sets the layout and binds a clickable row, a caption and a
 * value field for each of twenty-four counters. It applies the caption and value fonts from
 * GlobalData, then calls getTotalRAM, which reads /proc/meminfo line by line and writes each
 * recognised key's number and unit into its value field. Each row's click handler later reads the
 * caption and value shown at that moment and passes both to DS_Share_Copy. The static helpers read
 * no activity state; of them, onCreate calls only humanReadableByteCount, to log a total taken
 * from GlobalData.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.GlobalData;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

/*
/proc/meminfo

    
Total=MemTotal
Free=MemFree
Buffers=Buffers 
Cached=Cached
SwapCached=SwapCached
Active=Active 
Inactive=Inactive 
Active(anon)=Active(anon) 
Inactive(anon)=Inactive(anon) 
Active(file)=Active(file) 
Inactive(file)=Inactive(file) 
Unevictable=Unevictable 
Mlocked=Mlocked 
SwapTotal=SwapTotal 
SwapFree=SwapFree 
Dirty=Dirty 
Writeback=Writeback 
AnonPages=AnonPages 
Mapped=Mapped 
Shmem=Shmem 
Slab=Slab 
SReclaimable=SReclaimable 
SUnreclaim=SUnreclaim 
KernelStack=KernelStack  
 
 */

public class M_B_System_Memory_Details extends Activity {
	/**
	 * Value fields (txt prefix) receive the figures parsed by getTotalRAM, and caption fields (lbl
	 * prefix) keep their titles from the layout. Both are read again when a row is tapped, so
	 * whatever text they show then is what gets passed on. The trailing = null applies only to the
	 * last name in each list; the others start as null because they are fields.
	 */
	private TextView txttotal_Memory,lblTotal_Memory,txtFree_Memory,lblFree_Memory,txtBuffers,lblBuffers,txtCached,lblCached,txtSwapCached,lblSwapCached = null;
	private TextView txtActive,lblActive,txtInActive,lblInActive,txtActive_anon,lblActive_anon =null;
	private TextView txtInActive_anon,lblInActive_anon,txtActive_file,lblActive_file,txtInActive_file,lblInActive_file = null;
	private TextView txtUnevictable,lblUnevictable,txtMlocked,lblMlocked,txtSwap_Total,lblSwap_Total,txtSwap_Free,lblSwap_Free =null;
	private TextView txtDirty,lblDirty,txtWrite_Back,lblWrite_Back,txtAnon_Pages,lblAnon_Pages,txtMapped,lblMapped = null;
	private TextView txtShmem,lblShmem,txtSlab,lblSlab,txtSReclaimable,lblSReclaimable,txtSUnreclain,lblSUnreclain,txtKernelStack,lblKernelStack = null;
	
	/**
	 * One clickable container per counter. Each wraps a caption and value pair and gets the
	 * listener that opens DS_Share_Copy for that pair.
	 */
	private LinearLayout lltotal_Memory ,llFree_Memory,llBuffers,llCached,llSwapCached,llActive ,llInActive,llActive_anon= null;
	private LinearLayout llInActive_anon,llActive_file ,llInActive_file, llUnevictable,llMlocked,llSwap_Total =null;
	private LinearLayout llSwap_Free,llDirty,llWrite_Back,llAnon_Pages,llMapped,llShmem =null;
	private LinearLayout llSlab,llSReclaimable,llSUnreclain,llKernelStack = null;
	
	/**
	 * Header back arrow; its click goes through onBackPressed, so it closes the screen the same
	 * way the system back key does.
	 */
	private ImageButton imgbtnback = null;
	/**
	 * Header title; onCreate sets it from the Memory_Details string and gives it the caption font.
	 */
	private TextView txtinfoname = null;
	
	
	/**
	 * Builds the screen in a fixed order: layout, header, ad, view lookups, fonts, the meminfo
	 * read, then the row listeners. getTotalRAM must run after the txt fields are looked up
	 * because it writes into them. The listeners read the fields when tapped, not when registered,
	 * so setting them up after the read still passes the parsed values.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout being set first; called before it, they
		// would return null and the later setTypeface and setText calls would throw.
		setContentView(R.layout.m_b_system_memory_details);
		
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
				// The title comes from a string resource, so it follows the device language when
				// translations exist.
				txtinfoname.setText(getString(R.string.Memory_Details));
       // The back arrow handler only forwards to onBackPressed, which finishes the activity.
       imgbtnback.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v)
           {
          	 onBackPressed();
           }
           });
       
       // The banner view must exist in this layout; if findViewById returned null here, loadAd
       // would throw and onCreate would stop before any memory figures were read.
       AdView adView = (AdView) this.findViewById(R.id.adView);
       // The request marks the emulator and one fixed device identifier as test devices, so those
       // devices receive test ads instead of live ones.
       AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR) .addTestDevice("BF1AAC523B45F7616AE099865B369F85") .build();
       adView.loadAd(adRequest);
       // Only onAdLeftApplication is overridden. When a tap on the banner takes the user out of
       // the app, MetricsUtility is told, with this activity as context. All other ad events keep
       // AdListener's empty defaults.
       adView.setAdListener(new AdListener() { 
       		@Override public void onAdLeftApplication() {
       			MetricsUtility.onLeftAplicationBannerAd(M_B_System_Memory_Details.this);
       		} 
   });
       
		
	// Row containers, one per counter. They are looked up here only so each can receive a click
	// listener further down.
	lltotal_Memory= (LinearLayout)findViewById(R.id.llTotal_Memory);
	llFree_Memory= (LinearLayout)findViewById(R.id.llFree_Memory);
	llBuffers= (LinearLayout)findViewById(R.id.llBuffers);
	llCached= (LinearLayout)findViewById(R.id.llCached);
	llSwapCached= (LinearLayout)findViewById(R.id.llSwapCached);
	llActive= (LinearLayout)findViewById(R.id.llActive);
	llInActive= (LinearLayout)findViewById(R.id.llInActive);
	llActive_anon= (LinearLayout)findViewById(R.id.llActive_anon);
	llInActive_anon= (LinearLayout)findViewById(R.id.llInActive_anon);
	llActive_file= (LinearLayout)findViewById(R.id.llActive_file);
	llInActive_file= (LinearLayout)findViewById(R.id.llInActive_file);
	llUnevictable= (LinearLayout)findViewById(R.id.llUnevictable);
	llMlocked= (LinearLayout)findViewById(R.id.llMlocked);
	llSwap_Total= (LinearLayout)findViewById(R.id.llSwap_Total);
	llSwap_Free= (LinearLayout)findViewById(R.id.llSwap_Free);
	llDirty= (LinearLayout)findViewById(R.id.llDirty);
	llWrite_Back= (LinearLayout)findViewById(R.id.llWrite_Back);
	llAnon_Pages= (LinearLayout)findViewById(R.id.llAnon_Pages);
	llMapped= (LinearLayout)findViewById(R.id.llMapped);
	llShmem= (LinearLayout)findViewById(R.id.llShmem);
	llSlab= (LinearLayout)findViewById(R.id.llSlab);
	llSReclaimable= (LinearLayout)findViewById(R.id.llSReclaimable);
	llSUnreclain= (LinearLayout)findViewById(R.id.llSUnreclain);
	llKernelStack= (LinearLayout)findViewById(R.id.llKernelStack);
	
	// Caption views. Their text comes from the layout and is sent as str_lbl when the matching row
	// is tapped.
	lblTotal_Memory= (TextView)findViewById(R.id.lblTotal_Memory);
	lblFree_Memory= (TextView)findViewById(R.id.lblFree_Memory);
	lblBuffers= (TextView)findViewById(R.id.lblBuffers);
	lblCached= (TextView)findViewById(R.id.lblCached);
	lblSwapCached= (TextView)findViewById(R.id.lblSwapCached);
	lblActive= (TextView)findViewById(R.id.lblActive);
	lblInActive= (TextView)findViewById(R.id.lblInActive);
	lblActive_anon= (TextView)findViewById(R.id.lblActive_anon);
	lblInActive_anon= (TextView)findViewById(R.id.lblInActive_anon);
	lblActive_file= (TextView)findViewById(R.id.lblActive_file);
	lblInActive_file= (TextView)findViewById(R.id.lblInActive_file);
	lblUnevictable= (TextView)findViewById(R.id.lblUnevictable);
	lblMlocked= (TextView)findViewById(R.id.lblMlocked);
	lblSwap_Total= (TextView)findViewById(R.id.lblSwap_Total);
	lblSwap_Free= (TextView)findViewById(R.id.lblSwap_Free);
	lblDirty= (TextView)findViewById(R.id.lblDirty);
	lblWrite_Back= (TextView)findViewById(R.id.lblWrite_Back);
	lblAnon_Pages= (TextView)findViewById(R.id.lblAnon_Pages);
	lblMapped= (TextView)findViewById(R.id.lblMapped);
	lblShmem= (TextView)findViewById(R.id.lblShmem);
	lblSlab= (TextView)findViewById(R.id.lblSlab);
	lblSReclaimable= (TextView)findViewById(R.id.lblSReclaimable);
	lblSUnreclain= (TextView)findViewById(R.id.lblSUnreclain);
	lblKernelStack= (TextView)findViewById(R.id.lblKernelStack);
	
	// Caption styling. Every label gets GlobalData.font_style with font_label, one call per view,
	// and the header title gets the same font at the end of this block.
	lblTotal_Memory.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblFree_Memory.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblBuffers.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblCached.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblSwapCached.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblActive.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblInActive.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblActive_anon.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblInActive_anon.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblActive_file.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblInActive_file.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblUnevictable.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblMlocked.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblSwap_Total.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblSwap_Free.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblDirty.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblWrite_Back.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblAnon_Pages.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblMapped.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblShmem.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblSlab.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblSReclaimable.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblSUnreclain.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	lblKernelStack.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	txtinfoname.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_label));
	
	// Value views that getTotalRAM fills. Each must be bound before that call, or its setText
	// would hit a null field.
	txttotal_Memory= (TextView)findViewById(R.id.txtTotal_Memory);
	txtFree_Memory= (TextView)findViewById(R.id.txtFree_Memory);
	txtBuffers= (TextView)findViewById(R.id.txtBuffers);
	txtCached= (TextView)findViewById(R.id.txtCached);
	txtSwapCached= (TextView)findViewById(R.id.txtSwapCached);
	txtActive= (TextView)findViewById(R.id.txtActive);
	txtInActive= (TextView)findViewById(R.id.txtInActive);
	txtActive_anon= (TextView)findViewById(R.id.txtActive_anon);
	txtInActive_anon= (TextView)findViewById(R.id.txtInActive_anon);
	txtActive_file= (TextView)findViewById(R.id.txtActive_file);
	txtInActive_file= (TextView)findViewById(R.id.txtInActive_file);
	txtUnevictable= (TextView)findViewById(R.id.txtUnevictable);
	txtMlocked= (TextView)findViewById(R.id.txtMlocked);
	txtSwap_Total= (TextView)findViewById(R.id.txtSwap_Total);

	txtSwap_Free= (TextView)findViewById(R.id.txtSwap_Free);
	txtDirty= (TextView)findViewById(R.id.txtDirty);
	txtWrite_Back= (TextView)findViewById(R.id.txtWrite_Back);
	txtAnon_Pages= (TextView)findViewById(R.id.txtAnon_Pages);
	txtMapped= (TextView)findViewById(R.id.txtMapped);
	txtShmem= (TextView)findViewById(R.id.txtShmem);
	txtSlab= (TextView)findViewById(R.id.txtSlab);
	txtSReclaimable= (TextView)findViewById(R.id.txtSReclaimable);
	txtSUnreclain= (TextView)findViewById(R.id.txtSUnreclain);
	txtKernelStack= (TextView)findViewById(R.id.txtKernelStack);
	
	// Value views use font_text instead of font_label, so the numbers are styled apart from their
	// captions.
	txttotal_Memory.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtFree_Memory.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtBuffers.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtCached.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtSwapCached.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtActive.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtInActive.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtActive_anon.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtInActive_anon.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtActive_file.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtInActive_file.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtUnevictable.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtMlocked.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtSwap_Total.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtSwap_Free.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtDirty.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtWrite_Back.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtAnon_Pages.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtMapped.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtShmem.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtSlab.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtSReclaimable.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtSUnreclain.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	txtKernelStack.setTypeface(GlobalData.font_style(M_B_System_Memory_Details.this, GlobalData.font_text));
	
	
	// A second total, taken from GlobalData, is only logged in binary units and reaches no view.
	// If it returned 2147483648, log(2^31)/log(1024) is about 3.1, so exp is 3 and the log shows
	// 2.00 GiB.
	long total_ram_new = GlobalData.getTotalRAM();
	Log.e("total_ram_new", humanReadableByteCount( total_ram_new, false) +"");
	
	 // Fills the value fields on the main thread before the first frame. If the file cannot be
	 // opened or read, the fields not yet filled keep the text the layout gave them.
	 getTotalRAM();
	 
	 // Tapping the total row sends the current MemTotal text as str_data and its caption as
	 // str_lbl, in one Bundle, to DS_Share_Copy. If /proc/meminfo had no MemTotal line, the
	 // layout's own text is what gets sent.
	 lltotal_Memory.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			String str_data = txttotal_Memory.getText().toString();
			String str_lbl= lblTotal_Memory.getText().toString();
			if (str_data == null) {
			    str_data = "";
			}
			 
			// Each tap builds a new Intent and Bundle, so nothing from an earlier tap carries over
			// to the next share screen.
			Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
			Bundle bndledata = new Bundle();
			 bndledata.putString("str_data", str_data);
			 bndledata.putString("str_lbl", str_lbl);
			 intdata.putExtras(bndledata);
			 startActivity(intdata);
		}
	});
	 // Free row: forwards whatever the MemFree branch wrote, for example 523000 kB, with its
	 // caption under the same two keys.
	 llFree_Memory.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtFree_Memory.getText().toString();
				String str_lbl= lblFree_Memory.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
				
			}
		});
	 
	 // Buffers row: passes the Buffers figure and caption. Each tap starts a new DS_Share_Copy
	 // activity on top of this screen.
	 llBuffers.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtBuffers.getText().toString();
				String str_lbl= lblBuffers.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});
	 

	 // Cached row: its value comes from the Cached branch, which sits after SwapCached so that the
	 // swap line never lands in this field.
	 llCached.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtCached.getText().toString();
				String str_lbl= lblCached.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});
	 
	 // SwapCached row: forwards the value written by the branch that is tested before plain
	 // Cached.
	 llSwapCached.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSwapCached.getText().toString();
				String str_lbl= lblSwapCached.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});

	 // Active row: carries the plain Active: total, not the (anon) or (file) variants, which have
	 // rows of their own.
	 llActive.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtActive.getText().toString();
				String str_lbl= lblActive.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});
	 
	 // Inactive row: carries the Inactive: total line's figure. Lines with a parenthesised suffix
	 // are caught earlier and never reach this field.
	 llInActive.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtInActive.getText().toString();
				String str_lbl= lblInActive.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});

	 // Active(anon) row: forwards the anonymous active figure parsed by its own branch.
	 llActive_anon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtActive_anon.getText().toString();
				String str_lbl= lblActive_anon.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});

	 // Inactive(anon) row: forwards the anonymous inactive figure parsed by its own branch.
	 llInActive_anon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtInActive_anon.getText().toString();
				String str_lbl= lblInActive_anon.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Active(file) row: forwards the file-backed active figure and caption.
	 llActive_file.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtActive_file.getText().toString();
				String str_lbl= lblActive_file.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Inactive(file) row: forwards the file-backed inactive figure and caption.
	 llInActive_file.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtInActive_file.getText().toString();
				String str_lbl= lblInActive_file.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Unevictable row: passes the Unevictable value, or not_available if that line had only a
	 // key.
	 llUnevictable.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtUnevictable.getText().toString();
				String str_lbl= lblUnevictable.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Mlocked row: passes the Mlocked value and caption under str_data and str_lbl.
	 llMlocked.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtMlocked.getText().toString();
				String str_lbl= lblMlocked.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});



	 // Swap free row. It is registered before the swap total row, but registration order has no
	 // effect because each listener is bound to a different view.
	 llSwap_Free.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSwap_Free.getText().toString();
				String str_lbl= lblSwap_Free.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});

	 // Swap total row: passes the SwapTotal figure. On a device with no swap, this is whatever
	 // number the kernel prints for it.
	 llSwap_Total.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSwap_Total.getText().toString();
				String str_lbl= lblSwap_Total.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Dirty row: forwards the Dirty figure parsed by the contains("Dirty") branch.
	 llDirty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtDirty.getText().toString();
				String str_lbl= lblDirty.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Writeback row: forwards the value from the branch anchored on the exact Writeback: prefix,
	 // so WritebackTmp never shows here.
	 llWrite_Back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWrite_Back.getText().toString();
				String str_lbl= lblWrite_Back.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Anon pages row: forwards the AnonPages figure and caption.
	 llAnon_Pages.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtAnon_Pages.getText().toString();
				String str_lbl= lblAnon_Pages.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Mapped row: forwards the value from the branch anchored on Mapped:.
	 llMapped.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtMapped.getText().toString();
				String str_lbl= lblMapped.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});
	 
	 // Shmem row: forwards the value from the branch anchored on Shmem:.
	 llShmem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtShmem.getText().toString();
				String str_lbl= lblShmem.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Slab row: forwards the Slab total. Its two parts, SReclaimable and SUnreclaim, have rows of
	 // their own.
	 llSlab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSlab.getText().toString();
				String str_lbl= lblSlab.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // SReclaimable row: forwards that figure with its caption.
	 llSReclaimable.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSReclaimable.getText().toString();
				String str_lbl= lblSReclaimable.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // txtSUnreclain row: forwards the figure the SUnreclaim branch wrote.
	 llSUnreclain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSUnreclain.getText().toString();
				String str_lbl= lblSUnreclain.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});


	 // Kernel stack row, the last of the twenty-four. Like the others, it sends whatever text its
	 // value field holds at tap time.
	 llKernelStack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtKernelStack.getText().toString();
				String str_lbl= lblKernelStack.getText().toString();
				if (str_data == null) {
				    str_data = "";
				}
				 
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				 bndledata.putString("str_data", str_data);
				 bndledata.putString("str_lbl", str_lbl);
				 intdata.putExtras(bndledata);
				 startActivity(intdata);
			}
		});
		
	}
	
	/**
	 * Scales a byte count to the largest whole unit it reaches and prints two decimals. With si
	 * set it uses powers of 1000 and kB-style prefixes; otherwise it uses powers of 1024 and
	 * KiB-style ones.
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
	    int unit = si ? 1000 : 1024;
	    // Counts below one unit, including zero and any negative value, are printed as plain
	    // bytes. This also keeps zero and negative numbers away from Math.log on the next line.
	    if (bytes < unit) return bytes + " B";
	    // exp is the number of whole unit steps. For 1536 bytes with si false, log(1536)/log(1024)
	    // is about 1.06, so exp is 1.
	    int exp = (int) (Math.log(bytes) / Math.log(unit));
	    // exp indexes the prefix letters starting from 1, so exp 1 picks K (or k) and exp 6 picks
	    // E. Binary mode appends i, giving Ki, Mi and so on. A long reaches at most exp 6 in
	    // either mode, which the six letters cover.
	    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
	    // Divides by unit^exp and prints two decimals: 1536 / 1024 = 1.5 gives 1.50 KiB.
	    // String.format uses the default locale, so the decimal mark follows the device setting.
	    return String.format("%.2f %sB", bytes / Math.pow(unit, exp), pre);
	}
	
	/**
	 * Binary scaling like humanReadableByteCount, but with KB-style labels, at most one decimal
	 * and grouped thousands. Nothing in this class calls it.
	 */
	public static  String getFileSize(long size) {
	    // Zero or negative sizes return the bare string 0 with no unit, which also keeps
	    // non-positive values away from log10.
	    if(size <= 0) return "0";
	    final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
	    // digitGroups is the power of 1024 the size reaches: for 1536, log10(1536)/log10(1024) is
	    // about 1.06, giving 1 and the unit KB. The units array covers groups 0 through 4, B to
	    // TB.
	    int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
	    // The pattern #,##0.# keeps at most one decimal and adds grouping separators: 1536 gives
	    // 1.5 KB, and 1023 stays in group 0 and gives 1,023 B.
	    return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

	
	/**
	 * Reads /proc/meminfo and shows each known entry in its text field.
	 */
	 public  void getTotalRAM()
		{
			
			 StringBuffer sb = new StringBuffer();
		        // Runs on the caller's thread, which is the main thread when called from onCreate;
		        // that is what lets it write straight into the TextViews.
		        String path = "/proc/meminfo";
		        String aLine = null;
		        try {
		            FileReader fr = new FileReader(path);
		            // 8192-character read buffer. Each readLine returns one key line of the file,
		            // for example MemTotal:        1891484 kB.
		            BufferedReader br = new BufferedReader(fr, 8192);
		            // One pass over the file. Each line goes through the else-if chain once and at
		            // most one branch takes it, so the first test that matches wins. Branch order
		            // therefore decides between keys where one name contains another. If several
		            // lines match the same branch, each overwrites the field, so the last one in
		            // the file is what stays on screen.
		            while ((aLine = br.readLine()) != null) {
		                sb.append(aLine + "\n");
		                // contains is case-sensitive and matches anywhere in the line. MemTotal is
		                // tested first, so no other key can take this line.
		                if(aLine.contains("MemTotal"))
		                {
		                	// Splitting on runs of whitespace turns MemTotal:        1891484 kB
		                	// into MemTotal:, 1891484 and kB. Index 1 is the number and index 2
		                	// the unit.
		                	String aline_arry[] = aLine.split("\\s+");
		                	
		                	// Normal case with a unit: the field shows the number and unit joined
		                	// by one space, for example 1891484 kB.
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("MemTotal", aline_arry[1]+" "+aline_arry[2]);
		                	txttotal_Memory.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		// A line with a number but no unit shows the number followed by a
		                		// trailing space.
		                		Log.e("MemTotal", aline_arry[1]+" ");
			                	txttotal_Memory.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		// Only the key token is present, so there is no number to show.
		                		// The key goes to the log, and the field shows the not_available
		                		// string.
		                		Log.e("MemTotal", aline_arry[0]+" ");
			                	txttotal_Memory.setText(getString(R.string.not_available));
		                	}
		                	
		                	
		                }
		                else if(aLine.contains("MemFree"))
		                {
		                	// MemFree is its own key. A MemAvailable line, where the kernel prints
		                	// one, contains neither MemFree nor any later key, so it reaches no
		                	// branch and is only logged at the bottom of the loop.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("MemFree", aline_arry[1]+" "+aline_arry[2]);
		                	txtFree_Memory.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("MemFree", aline_arry[1]+" ");
		                		txtFree_Memory.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("MemFree", aline_arry[0]+" ");
		                		txtFree_Memory.setText(getString(R.string.not_available));
		                	}
		                }
		                else if(aLine.contains("Buffers"))
		                {
		                	// Same three-way length handling as MemTotal, writing into txtBuffers:
		                	// Buffers:  20480 kB shows as 20480 kB.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtBuffers.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtBuffers.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtBuffers.setText(getString(R.string.not_available));
		                	}
		                }

		                else if(aLine.contains("SwapCached"))
		                {
		                	// Tested before plain Cached because SwapCached contains Cached. With
		                	// the order swapped, the swap figure would go to txtCached and
		                	// txtSwapCached would never be filled.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtSwapCached.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtSwapCached.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtSwapCached.setText(getString(R.string.not_available));
		                	}
		                	
		                }

		                else if(aLine.contains("Cached"))
		                {
		                	// The Cached: line arrives here because the SwapCached line was
		                	// already taken above. Any other line containing Cached that matched
		                	// nothing earlier would also land here and replace the value.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtCached.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                		txtCached.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                		txtCached.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                else if(aLine.contains("Active(anon)"))
		                {
		                	// The four parenthesised variants come before plain Active and
		                	// Inactive, because contains("Active") would also match Active(anon)
		                	// and Active(file) and send them to txtActive.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtActive_anon.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtActive_anon.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtActive_anon.setText(getString(R.string.not_available));
		                	}
		                }
		                
		                else if(aLine.contains("Inactive(anon)"))
		                {
		                	// contains is case-sensitive, so Inactive(anon), with its lower-case
		                	// a, never matches the capital-A Active tests; it lands here and fills
		                	// txtInActive_anon.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtInActive_anon.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                		txtInActive_anon.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                		txtInActive_anon.setText(getString(R.string.not_available));
		                	}
		                	
		                	
		                }
		                
		                else if(aLine.contains("Active(file)"))
		                {
		                	// File-backed active pages. This test must stay above the plain Active
		                	// test for the same reason as the (anon) one.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtActive_file.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtActive_file.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtActive_file.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                
		                
		                
		                else if(aLine.contains("Inactive(file)"))
		                {
		                	// File-backed inactive pages. This test must stay above the plain
		                	// Inactive test, which would otherwise take this line.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtInActive_file.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtInActive_file.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtInActive_file.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                else if(aLine.contains("Active"))
		                {
		                	// By this point every line containing Active( has been taken, so this
		                	// catches the Active: total. Inactive lines skip it because their a is
		                	// lower case.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtActive.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtActive.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtActive.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("Inactive"))
		                {
		                	// Catches the Inactive: total. Both parenthesised Inactive lines were
		                	// taken above, so this field holds only the total.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtInActive.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtInActive.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtInActive.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                else if(aLine.contains("Unevictable"))
		                {
		                	// Unevictable figure, same split rules: Unevictable:  256 kB shows as
		                	// 256 kB.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtUnevictable.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtUnevictable.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtUnevictable.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("Mlocked"))
		                {
		                	// Mlocked figure into txtMlocked, using the same three cases for the
		                	// token count.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtMlocked.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtMlocked.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtMlocked.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("SwapTotal"))
		                {
		                	// SwapTotal into txtSwap_Total. A key-only line shows not_available
		                	// instead.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtSwap_Total.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtSwap_Total.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtSwap_Total.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("SwapFree"))
		                {
		                	// SwapFree into txtSwap_Free. SwapCached and SwapTotal were both
		                	// matched earlier, so only this key arrives here.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtSwap_Free.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                		txtSwap_Free.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                		txtSwap_Free.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("Dirty"))
		                {
		                	// Dirty figure into txtDirty. No earlier key contains Dirty, so plain
		                	// contains is enough here.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtDirty.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtDirty.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtDirty.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.startsWith("Writeback:"))
		                {
		                	// startsWith with the colon matches only the Writeback key itself.
		                	// WritebackTmp fails this test and reaches its own log-only branch
		                	// further down.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtWrite_Back.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtWrite_Back.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtWrite_Back.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                
		                else if(aLine.contains("AnonPages"))
		                {
		                	// AnonPages into txtAnon_Pages. A line keyed AnonHugePages does not
		                	// contain AnonPages, so it is not caught by this test.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtAnon_Pages.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtAnon_Pages.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtAnon_Pages.setText(getString(R.string.not_available));
		                	}
		                	
		                }
	                    
		                else if(aLine.startsWith("Mapped:"))
		                {
		                	// Anchored at the start of the line with the colon, so only a line
		                	// keyed exactly Mapped fills txtMapped. A line that merely contains
		                	// Mapped later in its key is not taken here.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtMapped.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtMapped.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtMapped.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("Slab"))
		                {
		                	// Slab total into txtSlab. SReclaimable and SUnreclaim do not contain
		                	// Slab, so they pass this test and reach their own branches.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtSlab.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtSlab.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtSlab.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("SReclaimable"))
		                {
		                	// SReclaimable into txtSReclaimable, the reclaimable part of the slab
		                	// figure above.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtSReclaimable.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtSReclaimable.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtSReclaimable.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("SUnreclaim"))
		                {
		                	// SUnreclaim into txtSUnreclain; none of the later tests would match
		                	// this line.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtSUnreclain.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtSUnreclain.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtSUnreclain.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("PageTables"))
		                {
		                	// Log-only branch: PageTables is split and logged, but no field in
		                	// this class holds it, so nothing on screen changes.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                else if(aLine.contains("NFS_Unstable"))
		                {
		                	// Log-only branch for NFS_Unstable. It is split only to pick which
		                	// parts to log.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                else if(aLine.startsWith("Shmem:"))
		                {
		                	// startsWith Shmem: keeps out lines whose key merely begins with Shmem
		                	// and has more letters before the colon, so only the plain Shmem
		                	// figure reaches txtShmem.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtShmem.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtShmem.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtShmem.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                else if(aLine.contains("KernelStack"))
		                {
		                	// KernelStack into txtKernelStack, the last of the twenty-four keys
		                	// that feed a view.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	txtKernelStack.setText(aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
			                	txtKernelStack.setText(aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
			                	txtKernelStack.setText(getString(R.string.not_available));
		                	}
		                	
		                }
		                
		                
		                else if(aLine.contains("Bounce"))
		                {
		                	// Log-only branch for Bounce; no view is updated.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                
		                else if(aLine.contains("WritebackTmp"))
		                {
		                	// Reached because the Writeback branch above needs the exact
		                	// Writeback: prefix. This line is only logged.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                
		                else if(aLine.contains("CommitLimit"))
		                {
		                	// Log-only branch for CommitLimit; no view is updated.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                else if(aLine.contains("Committed_AS"))
		                {
		                	// Log-only branch for Committed_AS. It is separate from CommitLimit
		                	// because neither key contains the other.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                else if(aLine.contains("VmallocTotal"))
		                {
		                	// Log-only branch for VmallocTotal.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                else if(aLine.contains("VmallocUsed"))
		                {
		                	// Log-only branch for VmallocUsed.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                
		                else if(aLine.contains("VmallocChunk"))
		                {
		                	// Log-only branch for VmallocChunk, the last key the chain tests. Any
		                	// line not matched by now is only logged below.
		                	String aline_arry[] = aLine.split("\\s+");
		                	if(aline_arry.length>=3)
		                	{
		                	Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
		                	}
		                	else if(aline_arry.length>=2)
		                	{
		                		Log.e("Buffers", aline_arry[1]+" ");
		                	}
		                	else
		                	{
		                		Log.e("Buffers", aline_arry[0]+" ");
		                	}
		                	
		                }
		                // Every line, matched or not, is logged once more at the end of the loop
		                // body under the aLine tag.
		                Log.e("aLine", aLine);
		            }
		            // Closing the BufferedReader also closes the FileReader beneath it. An
		            // IOException skips to the empty catch, leaving the fields already filled as
		            // they are and the rest with their layout text.
		            br.close();
		        } catch (IOException e) {
		        }

	     

		    }
	 
	 /**
	  * Returns only the first line of /proc/meminfo and logs the rest in raw chunks. It touches no
	  * views and is not called in this class.
	  */
	 public static  String getTotalRAM_old()
		{
		    RandomAccessFile reader = null;
		    // Stays null if the file cannot be opened, so a caller gets null on that failure.
		    String load = null;

// start reading
		    try {
		        // Opened read-only. Unlike getTotalRAM, this path reads raw bytes rather than
		        // characters through a Reader.
		        reader = new RandomAccessFile("/proc/meminfo", "r");
		        // RandomAccessFile.readLine turns each byte into one char until a line end. This
		        // first line is the method's return value.
		        load = reader.readLine(); //read first line
		      // Everything after the first line is read into a 1024-byte array, one chunk at a
		      // time, until read returns -1 at the end of the file.
		      byte[]  re = new byte[1024];
		    while (reader.read(re) != -1) {
		        // Each chunk is converted with the platform default charset and logged under the
		        // method's name.
		        Log.e("getTotalRAM_old", new String(re));
		    }
		    reader.close();
		    
		    } catch (IOException ex) {
		        // On an exception the stack trace is printed, and load keeps what it had: null if
		        // opening failed, or the first line if a later read failed.
		        ex.printStackTrace();
		    }

		    return load;
	}

	/**
	 * Both the header arrow and the system back key end here. After the superclass handling,
	 * finish closes this activity.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onResume() {
		// Sets fade_in and fadeout as the transition on every resume, before the superclass
		// onResume runs.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}
	 
	
}
