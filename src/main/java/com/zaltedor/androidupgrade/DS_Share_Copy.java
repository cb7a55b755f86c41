/*
 * Shows a label and a value passed in the starting intent and lets the user copy them to the
 * clipboard as "label: value" or share the value as plain text through a chooser, closing the
 * screen after either action.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltedor.androidupgrade.utils.GlobalData;

public class DS_Share_Copy extends Activity {

	private Button btn_Copy, btn_Share;
	private TextView lbl_androiddata;
	private TextView txt_androiddata;
    private String str_data,str_lbl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_share_copy);

		btn_Copy = (Button) findViewById(R.id.btn_Copy);
		btn_Share = (Button) findViewById(R.id.btn_Share);
		Intent intdata = getIntent();
		// The intent must carry extras; str_data and str_lbl are read from them.
		Bundle bndledata = intdata.getExtras();
		str_data = bndledata.getString("str_data");
        str_lbl = bndledata.getString("str_lbl");
		
		
		lbl_androiddata=(TextView)findViewById(R.id.lbl_androiddata);
		txt_androiddata=(TextView)findViewById(R.id.txt_androiddata);

		lbl_androiddata.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
		txt_androiddata.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
		
		lbl_androiddata.setText(str_lbl);
        // A missing value becomes a single space, so the value part of the copied and shared text
        // is never null.
        if(str_data !=null)
		    txt_androiddata.setText(str_data);
        else
        {
            str_data=" ";
            txt_androiddata.setText(" ");
        }

		btn_Copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					    
					// Uses the older text clipboard API; any exception here or in the toast shows
					// the not-copied message instead.
					clipboard.setText(str_lbl+": "+str_data);

					Toast.makeText(DS_Share_Copy.this, getResources().getString(R.string.Copied)+" "+str_lbl+": "+str_data+getResources().getString(R.string.to_clipboard), Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					Toast.makeText(DS_Share_Copy.this, getResources().getString(R.string.not_copied_Try_again), Toast.LENGTH_SHORT).show();
				}

				// Runs whether or not the copy worked.
				finish();
			}
		});
		btn_Share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("text/plain");
					/* Fill it with Data */
				email.putExtra(Intent.EXTRA_EMAIL, "");
                email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The label, padded with spaces, becomes the subject, and the value becomes the
				// body.
				email.putExtra(Intent.EXTRA_SUBJECT, " "+str_lbl+" ");
				email.putExtra(Intent.EXTRA_TEXT, str_data);

					/* Send it off to the Activity-Chooser */
				try {
					// If no app can take the chooser intent, the exception is swallowed and the
					// screen still closes.
					startActivity(Intent.createChooser(email, "Send Message..."));
				} catch (ActivityNotFoundException ex) {

				}
				
				

				finish();
			}
		});

	}

}
