/*
 * Shows a read-only screen of SIM and telephony details. Any one of those values can be passed to
 * the DS_Share_Copy activity. All of the work happens once in onCreate: it loads a banner ad,
 * binds the views, applies fonts, and reads each value from the TelephonyManager. Each reading
 * sits in its own try/catch, so one failing query does not stop the others, and its result is
 * written into a value TextView. The tappable rows read that TextView when they are clicked, so
 * they forward exactly what was displayed, including the not-available text or the layout default.
 * Values are not read again in onResume.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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

public class M_B_System_SIM_Info extends Activity 
{

	/**
	 * Tappable row containers, one per detail; each gets a click listener at the end of onCreate.
	 */
	private LinearLayout llPhone_type ;
	private LinearLayout llIMEI_MEID_AESN ;
	private LinearLayout llIMSI ;
	private LinearLayout llSIM_Card_Serial_Number ;
	private LinearLayout llSIM_card_country_ISO ;
	private LinearLayout llSIM_card_operator_code ;
	private LinearLayout llSIM_card_operator_name ;
	private LinearLayout llSIM_card_state ;
	/**
	 * Caption views for each row; their text is sent as the label when a row is tapped.
	 */
	private TextView lblPhone_type ;
	private TextView lblIMEI_MEID_AESN ;
	private TextView lblIMSI ;
	private TextView lblSIM_Card_Serial_Number ;
	private TextView lblSIM_card_country_ISO ;
	private TextView lblSIM_card_operator_code ;
	private TextView lblSIM_card_operator_name ;
	private TextView lblSIM_card_state ;
	/**
	 * Value views filled from TelephonyManager in onCreate. A query that throws or hits an
	 * unmapped case leaves the layout's own text in place.
	 */
	private TextView txtPhone_type ;
	private TextView txtIMEI_MEID_AESN ;
	private TextView txtIMSI ;
	private TextView txtSIM_Card_Serial_Number ;
	private TextView txtSIM_card_country_ISO ;
	private TextView txtSIM_card_operator_code ;
	private TextView txtSIM_card_operator_name ;
	private TextView txtSIM_card_state ;
	/**
	 * Screen header, set to the SIM details string in onCreate.
	 */
	private TextView txtinfoname;

	private ImageButton imgbtnback;

	/**
	 * Obtained once in onCreate and passed explicitly to getIMEI_id.
	 */
	private TelephonyManager telephonyManager;



	/**
	 * Every view lookup below needs the layout set here first, so setContentView must stay ahead
	 * of all findViewById calls.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_sim_info);


		// Builds the banner request with the emulator and one device registered as test devices,
		// then starts loading it.
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("BF1AAC523B45F7616AE099865B369F85")
		.build();
		adView.loadAd(adRequest);


		// Only the leave-application event is overridden; it is reported to MetricsUtility with
		// this activity as context.
		adView.setAdListener(new AdListener()
		{
			@Override 
			public void onAdLeftApplication() 
			{
				MetricsUtility.onLeftAplicationBannerAd(M_B_System_SIM_Info.this);
			}
		});
		
		imgbtnback = (ImageButton)findViewById(R.id.imgbtnback);		
		txtinfoname = (TextView)findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.SIM_Details));

		// The back button goes through onBackPressed, so both exits share the same finish path.
		imgbtnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// This must be assigned before the try blocks below, since each of them dereferences it.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		llPhone_type = (LinearLayout)findViewById(R.id.llPhone_type);
		llIMEI_MEID_AESN= (LinearLayout)findViewById(R.id.llIMEI_MEID_AESN);
		llIMSI = (LinearLayout)findViewById(R.id.llIMSI);
		llSIM_Card_Serial_Number = (LinearLayout)findViewById(R.id.llSIM_Card_Serial_Number);
		llSIM_card_country_ISO = (LinearLayout)findViewById(R.id.llSIM_card_country_ISO);			
		llSIM_card_operator_code = (LinearLayout)findViewById(R.id.llSIM_card_operator_code);
		llSIM_card_operator_name = (LinearLayout)findViewById(R.id.llSIM_card_operator_name);
		llSIM_card_state = (LinearLayout)findViewById(R.id.llSIM_card_state);

		lblPhone_type = (TextView)findViewById(R.id.lblPhone_type); 
		lblIMEI_MEID_AESN = (TextView)findViewById(R.id.lblIMEI_MEID_AESN); 
		lblIMSI = (TextView)findViewById(R.id.lblIMSI); 
		lblSIM_Card_Serial_Number = (TextView)findViewById(R.id.lblSIM_Card_Serial_Number);
		lblSIM_card_country_ISO = (TextView)findViewById(R.id.lblSIM_card_country_ISO); 
		lblSIM_card_operator_code = (TextView)findViewById(R.id.lblSIM_card_operator_code); 
		lblSIM_card_operator_name = (TextView)findViewById(R.id.lblSIM_card_operator_name);
		lblSIM_card_state = (TextView)findViewById(R.id.lblSIM_card_state);

		// Captions and the header share the label font, while value views get the text font below.
		// Each call asks GlobalData for the typeface again.
		lblPhone_type.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label)); 
		lblIMEI_MEID_AESN.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label)); 
		lblIMSI.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label));
		lblSIM_Card_Serial_Number.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label));
		lblSIM_card_country_ISO.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label)); 
		lblSIM_card_operator_code.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label));
		lblSIM_card_operator_name.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label));
		lblSIM_card_state.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label));
		txtinfoname.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_label));

		txtPhone_type = (TextView)findViewById(R.id.txtPhone_type); 
		txtIMEI_MEID_AESN = (TextView)findViewById(R.id.txtIMEI_MEID_AESN); 
		txtIMSI = (TextView)findViewById(R.id.txtIMSI);	 
		txtSIM_Card_Serial_Number = (TextView)findViewById(R.id.txtSIM_Card_Serial_Number);
		txtSIM_card_country_ISO = (TextView)findViewById(R.id.txtSIM_card_country_ISO); 
		txtSIM_card_operator_code = (TextView)findViewById(R.id.txtSIM_card_operator_code); 
		txtSIM_card_operator_name = (TextView)findViewById(R.id.txtSIM_card_operator_name);
		txtSIM_card_state = (TextView)findViewById(R.id.txtSIM_card_state);

		txtPhone_type.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text)); 
		txtIMEI_MEID_AESN.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text));  
		txtIMSI.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text));   
		txtSIM_Card_Serial_Number.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text)); 
		txtSIM_card_country_ISO.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text)); 
		txtSIM_card_operator_code.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text)); 
		txtSIM_card_operator_name.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text)); 
		txtSIM_card_state.setTypeface(GlobalData.font_style(M_B_System_SIM_Info.this, GlobalData.font_text)); 




		try 
		{		
			// An empty country code shows the not-available string. A null result throws inside
			// equalsIgnoreCase, and that exception is caught and logged below, so the field keeps
			// its layout text.
			String sim_country_ISO = telephonyManager.getSimCountryIso(); 
			Log.e("sim_country_ISO",""+sim_country_ISO);
			if(sim_country_ISO.equalsIgnoreCase(""))
			{
				txtSIM_card_country_ISO.setText(getResources().getString(R.string.not_available));			
			}   
			else if(sim_country_ISO!=null) 
			{	
				txtSIM_card_country_ISO.setText(sim_country_ISO);			
			}
			else 
				txtSIM_card_country_ISO.setText(getResources().getString(R.string.not_available));
		}   
		catch(Exception e) 
		{
			Log.e("getSimCountryIso", e.toString()+"");
		}




		try 
		{		
			// The operator code is the MCC+MNC digit string, for example five or six digits. Empty
			// and null are handled the same way as the country code above.
			String sim_getSimOperator = telephonyManager.getSimOperator();
			Log.e("getSimOperator",""+sim_getSimOperator);

			if(sim_getSimOperator.equalsIgnoreCase(""))
			{
				txtSIM_card_operator_code.setText(getResources().getString(R.string.not_available));
			}        	
			else if(sim_getSimOperator!=null) 
			{	
				txtSIM_card_operator_code.setText(sim_getSimOperator);
			}
			else 
				txtSIM_card_operator_code.setText(getResources().getString(R.string.not_available));

		} 
		catch(Exception e) 
		{
			Log.e("getSimOperator", e.toString()+"");
		}



		try 
		{		
			// Same empty/null handling as the two blocks above, applied to the operator display
			// name.
			String sim_getSimOperatorName  = telephonyManager.getSimOperatorName();
			Log.e("sim_getSimOperatorName",""+sim_getSimOperatorName);

			if(sim_getSimOperatorName.equalsIgnoreCase(""))
			{
				txtSIM_card_operator_name.setText(getResources().getString(R.string.not_available));
			}        	
			else if(sim_getSimOperatorName!=null) 
			{	
				txtSIM_card_operator_name.setText(sim_getSimOperatorName);
			}
			else 
				txtSIM_card_operator_name.setText(getResources().getString(R.string.not_available));		
		}   
		catch(Exception e) 
		{ 
			Log.e("sim_getSimOperatorName", e.toString()+""); 
		}



		try 
		{		
			// Only the four listed phone types are mapped to text; any other value falls to
			// default and leaves the layout text unchanged. For example, a value of 1 (GSM)
			// displays "GSM".
			int sim_getPhoneType = telephonyManager.getPhoneType(); 
			Log.e("sim_getPhoneType",""+sim_getPhoneType);

			switch (sim_getPhoneType) 
			{
			case TelephonyManager.PHONE_TYPE_CDMA: // 2
				txtPhone_type.setText("CDMA");				
				break;

			case TelephonyManager.PHONE_TYPE_GSM: // 1
				txtPhone_type.setText("GSM");				
				break;

			case TelephonyManager.PHONE_TYPE_NONE: // 0
				txtPhone_type.setText("No phone");				
				break;

			case TelephonyManager.PHONE_TYPE_SIP: // 3
				txtPhone_type.setText("SIP");				
				break;

			default:
				break;
			}
		}
		catch(Exception e) 
		{
			Log.e("sim_getPhoneType", e.toString()+"");
		}


		try 
		{		
			// Six SIM states are mapped to readable text. A state not listed here, for example one
			// added in newer platform levels, hits default and leaves the field as laid out.
			int sim_getSimState = telephonyManager.getSimState();
			Log.e("sim_getSimState", ""+ sim_getSimState);
			switch (sim_getSimState) 
			{
			case TelephonyManager.SIM_STATE_ABSENT://1
				txtSIM_card_state.setText("no SIM card is available in the device");		
				break;

			case TelephonyManager.SIM_STATE_NETWORK_LOCKED://4
				txtSIM_card_state.setText("Locked: requries a network PIN to unlock ");	
				break;

			case TelephonyManager.SIM_STATE_PIN_REQUIRED://2
				txtSIM_card_state.setText(" Locked: requires the user's SIM PIN to unlock ");	
				break;

			case TelephonyManager.SIM_STATE_PUK_REQUIRED://3
				txtSIM_card_state.setText("Locked: requires the user's SIM PUK to unlock ");	
				break;

			case TelephonyManager.SIM_STATE_READY://5
				txtSIM_card_state.setText("Ready");	
				break;

			case TelephonyManager.SIM_STATE_UNKNOWN://0
				txtSIM_card_state.setText("Unknown");	
				break;

			default:
				break;
			}
		}
		catch(Exception e) 
		{
			Log.e("sim_getSimState", e.toString()+"");
		}

		try
		{
			// The helper adds a phone-type prefix and replaces a null id, so the text shown here
			// is already formatted, for example "GSM: IMEI=" followed by the id.
			String IMEI_id =getIMEI_id(telephonyManager);
			if(IMEI_id!=null) 
			{	
				Log.e("IMEI",IMEI_id);
				txtIMEI_MEID_AESN.setText(IMEI_id);
			}
			else 
				txtIMEI_MEID_AESN.setText(getResources().getString(R.string.not_available));
		} 
		catch(Exception e)
		{
			Log.e("IMEI_id", e.toString()+"");
		}


		try 
		{
			// getSubscriberId, like getDeviceId and getSimSerialNumber, can throw a
			// SecurityException without phone-state permission. The catch logs it and the field
			// keeps its layout text. Only null is replaced here; an empty result would display as
			// blank.
			String imsi = telephonyManager.getSubscriberId();
			if(imsi!=null) 
			{	
				Log.e("imsi",imsi);
				txtIMSI.setText(imsi);
			}
			else 
				txtIMSI.setText(getResources().getString(R.string.not_available));

		} 
		catch(Exception e)
		{
			Log.e("imsi", e.toString()+"");
		}



		try
		{
			// Null is replaced with the not-available string; unlike the country and operator
			// blocks, an empty serial is shown as-is.
			String getSimSerialNumber = telephonyManager.getSimSerialNumber();
			if(getSimSerialNumber!=null) 
			{	
				Log.e("getSimSerialNumber",getSimSerialNumber);
				txtSIM_Card_Serial_Number.setText(getSimSerialNumber);
			}
			else 
				txtSIM_Card_Serial_Number.setText(getResources().getString(R.string.not_available));
		} 
		catch(Exception e) 
		{
			Log.e("getSimSerialNumber", e.toString()+"");
		}

		// Each row click sends the row's current caption and value to DS_Share_Copy in a Bundle
		// under the keys "str_lbl" and "str_data". The value is read at click time, so it reflects
		// whatever onCreate managed to set.
		llPhone_type.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtPhone_type.getText().toString();
				String str_lbl = lblPhone_type.getText().toString();

				if (str_data==null) 
					str_data="";

				// A new DS_Share_Copy activity is started on every tap; this screen stays on the
				// back stack beneath it.
				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});


		// Same hand-off as the phone-type row, for the formatted device id text.
		llIMEI_MEID_AESN.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtIMEI_MEID_AESN.getText().toString();
				String str_lbl = lblIMEI_MEID_AESN.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});



		// Same hand-off, for the subscriber id row.
		llIMSI.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtIMSI.getText().toString();
				String str_lbl = lblIMSI.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});



		// Same hand-off, for the SIM serial number row.
		llSIM_Card_Serial_Number.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtSIM_Card_Serial_Number.getText().toString();
				String str_lbl = lblSIM_Card_Serial_Number.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});



		// Same hand-off, for the country code row.
		llSIM_card_country_ISO.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtSIM_card_country_ISO.getText().toString();
				String str_lbl = lblSIM_card_country_ISO.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});




		// Same hand-off, for the operator code row.
		llSIM_card_operator_code.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtSIM_card_operator_code.getText().toString();
				String str_lbl = lblSIM_card_operator_code.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});



		// Same hand-off, for the operator name row.
		llSIM_card_operator_name.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtSIM_card_operator_name.getText().toString();
				String str_lbl = lblSIM_card_operator_name.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});



		// Same hand-off, for the SIM state text.
		llSIM_card_state.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String str_data = txtSIM_card_state.getText().toString();
				String str_lbl = lblSIM_card_state.getText().toString();

				if (str_data==null) 
					str_data="";

				Intent intdata = new Intent(M_B_System_SIM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data",str_data);
				bndledata.putString("str_lbl",str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

	}



	/**
	 * Function to get IMEI ID
	 */
	String getIMEI_id(TelephonyManager telephonyManager)
	{ 
		// Every branch below concatenates a prefix with id, so the method returns a non-null
		// string whenever getDeviceId does not throw. A throw propagates to the caller's catch.
		String id = telephonyManager.getDeviceId();

		// Substituting the resource text here keeps the prefixed result readable instead of ending
		// in "null".
		if(id==null) 
			id = getResources().getString(R.string.not_available);

		// The phone type is queried again here rather than taken from onCreate, so the prefix
		// follows the current value.
		int phoneType = telephonyManager.getPhoneType();

		switch (phoneType) 
		{
		// With no phone radio, the NONE resource string is prepended directly to id, with no
		// separator added here.
		case TelephonyManager.PHONE_TYPE_NONE:
			return getResources().getString(R.string.NONE)+ id;

		// Example: a GSM device with id 356938035643809 yields "GSM: IMEI=356938035643809".
		case TelephonyManager.PHONE_TYPE_GSM:
			return "GSM: IMEI=" + id;

		case TelephonyManager.PHONE_TYPE_CDMA:
			return "CDMA: MEID/ESN=" + id;

		// SIP and any other type land here and use the UNKNOWN_ID resource as the prefix.
		default:
			return getResources().getString(R.string.UNKNOWN_ID)+ id;
		}
	}

	/**
	 * The fade transition is applied on every resume, including the return from DS_Share_Copy, not
	 * only on first entry.
	 */
	@Override
	protected void onResume()
	{	
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	/**
	 * Called by the back button listener as well as the system back key. finish() closes this
	 * screen after the default back handling.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}	
}
