/*
 * Shows, for thirteen sensor types, whether the device reports a sensor of that type, and lets the
 * user pick any row to pass its name and status on to DS_Share_Copy. onCreate does all the setup
 * in a fixed order. It inflates the layout, loads a banner ad and binds every view. It then
 * applies fonts, queries the SensorManager once for all sensors, and writes the Support string
 * into each matching row. Finally it attaches one click listener per row. Each listener sends the
 * row's label text and value text as the Bundle extras "str_data" and "str_lbl". The back button
 * and the system back key both end in onBackPressed, which finishes the activity.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.GlobalData;

import java.util.List;

/**
 * Keeps no sensor state of its own: the only record of which sensors exist is the text left in the
 * txt views after onCreate's loop, and the click listeners read that text back.
 */
public class M_B_System_sensor_Info extends Activity {

	//textview
	private TextView lblAccelerometer,lblLight_Sensor,lblOrientation,lblProximity,lblTemperature;
	/**
	 * Label views hold each sensor's display name; a row's listener copies its label's current
	 * text into the "str_lbl" extra.
	 */
	private TextView lblGyroscope,lblMagnetic_Field,lblPressure,lblGravity,lblLinear_Acceleration;
	private TextView lblRotation_Vector,lblRelative_Humidity,lblAmbient_Temperature;
	
	/**
	 * Value views hold each sensor's status text, which the loop in onCreate overwrites with the
	 * Support string for each type found; txtinfoname is the screen title instead.
	 */
	private TextView txtinfoname,txtAccelerometer,txtLight_Sensor,txtOrientation,txtProximity,txtTemperature;
	private TextView txtGyroscope,txtMagnetic_Field,txtPressure,txtGravity,txtLinear_Acceleration;
	private TextView txtRotation_Vector,txtRelative_Humidity,txtAmbient_Temperature;
	
	//linear layout
	private LinearLayout llAccelerometer,llLight_Sensor,llOrientation,llProximity,llTemperature;
	/**
	 * Row containers act as the click targets; each one is paired with exactly one lbl and one txt
	 * view of the same sensor name inside its listener.
	 */
	private LinearLayout llGyroscope,llMagnetic_Field,llPressure,llGravity,llLinear_Acceleration;
	private LinearLayout llRotation_Vector,llRelative_Humidity,llAmbient_Temperature;
	//image button
	private ImageButton imgbtnback;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// setContentView must run before any findViewById below, otherwise every lookup returns
		// null and the first setTypeface or setText call throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_sensor_info);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Registering the emulator as a test device makes AdMob serve test ads there rather than
		// live ones.
		AdRequest adRequest = new AdRequest.Builder()
				  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				  .addTestDevice("YOUR_TEST_DEVICE_ID")
				  .build();
		//Ad Load
		adView.loadAd(adRequest);
		// Only onAdLeftApplication is overridden, so the metrics counter runs just when a banner
		// click takes the user out of the app; load failures and other ad events do nothing here.
		adView.setAdListener(new AdListener() {
			
			
			@Override
			public void onAdLeftApplication() {			
				//Metrics-Counter
				MetricsUtility.onLeftAplicationBannerAd(M_B_System_sensor_Info.this);
			}
		});
		
		
		imgbtnback=(ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname=(TextView) findViewById(R.id.txtinfoname);
		// The title view is reused from a shared header layout, so its text is set in code rather
		// than fixed in this screen's XML.
		txtinfoname.setText(getString(R.string.Sensor_Details));
		
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Routing the header back button through onBackPressed means both back paths share
				// the same finish behaviour defined at the bottom of the class.
				onBackPressed();
			}
		});


		
		//linear layout of sensors
		llAccelerometer=(LinearLayout) findViewById(R.id.llAccelerometer);
		llLight_Sensor=(LinearLayout) findViewById(R.id.llLight_Sensor);
		llOrientation=(LinearLayout) findViewById(R.id.llOrientation);
		llProximity=(LinearLayout) findViewById(R.id.llProximity);
		llTemperature=(LinearLayout) findViewById(R.id.llTemperature);

		llGyroscope=(LinearLayout) findViewById(R.id.llGyroscope);
		llMagnetic_Field=(LinearLayout) findViewById(R.id.llMagnetic_Field);
		llPressure=(LinearLayout) findViewById(R.id.llPressure);
		llGravity=(LinearLayout) findViewById(R.id.llGravity);
		llLinear_Acceleration=(LinearLayout) findViewById(R.id.llLinear_Acceleration);

		llRotation_Vector=(LinearLayout) findViewById(R.id.llRotation_Vector);
		llRelative_Humidity=(LinearLayout) findViewById(R.id.llRelative_Humidity);
		llAmbient_Temperature=(LinearLayout) findViewById(R.id.llAmbient_Temperature);
		
		//label of sensors
		lblAccelerometer=(TextView) findViewById(R.id.lblAccelerometer);
		lblLight_Sensor=(TextView) findViewById(R.id.lblLight_Sensor);
		lblOrientation=(TextView) findViewById(R.id.lblOrientation);
		lblProximity=(TextView) findViewById(R.id.lblProximity);
		lblTemperature=(TextView) findViewById(R.id.lblTemperature);
		
		lblGyroscope=(TextView) findViewById(R.id.lblGyroscope);
		lblMagnetic_Field=(TextView) findViewById(R.id.lblMagnetic_Field);
		lblPressure=(TextView) findViewById(R.id.lblPressure);
		lblGravity=(TextView) findViewById(R.id.lblGravity);
		lblLinear_Acceleration=(TextView) findViewById(R.id.lblLinear_Acceleration);
		
		lblRotation_Vector=(TextView) findViewById(R.id.lblRotation_Vector);
		lblRelative_Humidity=(TextView) findViewById(R.id.lblRelative_Humidity);
		lblAmbient_Temperature=(TextView) findViewById(R.id.lblAmbient_Temperature);
		
		// Every label gets the font_label typeface and every value below gets font_text; a newly
		// added row needs both calls to match the others.
		lblAccelerometer.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblLight_Sensor.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblOrientation.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblProximity.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblTemperature.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		
		lblGyroscope.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblMagnetic_Field.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblPressure.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblGravity.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblLinear_Acceleration.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		
		lblRotation_Vector.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblRelative_Humidity.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		lblAmbient_Temperature.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		
		// The title shares the label font rather than the value font.
		txtinfoname.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_label));
		//data of sensors
		txtAccelerometer=(TextView) findViewById(R.id.txtAccelerometer);
		txtLight_Sensor=(TextView) findViewById(R.id.txtLight_Sensor);
		txtOrientation=(TextView) findViewById(R.id.txtOrientation);
		txtProximity=(TextView) findViewById(R.id.txtProximity);
		txtTemperature=(TextView) findViewById(R.id.txtTemperature);
		
		txtGyroscope=(TextView) findViewById(R.id.txtGyroscope);
		txtMagnetic_Field=(TextView) findViewById(R.id.txtMagnetic_Field);
		txtPressure=(TextView) findViewById(R.id.txtPressure);
		txtGravity=(TextView) findViewById(R.id.txtGravity);
		txtLinear_Acceleration=(TextView) findViewById(R.id.txtLinear_Acceleration);
		
		txtRotation_Vector=(TextView) findViewById(R.id.txtRotation_Vector);
		txtRelative_Humidity=(TextView) findViewById(R.id.txtRelative_Humidity);
		txtAmbient_Temperature=(TextView) findViewById(R.id.txtAmbient_Temperature);
		
		txtAccelerometer.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtLight_Sensor.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtOrientation.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtProximity.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtTemperature.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		
		txtGyroscope.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtMagnetic_Field.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtPressure.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtGravity.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtLinear_Acceleration.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		
		txtRotation_Vector.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtRelative_Humidity.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		txtAmbient_Temperature.setTypeface(GlobalData.font_style(M_B_System_sensor_Info.this, GlobalData.font_text));
		
		// One query with TYPE_ALL returns every sensor the device reports, including several of
		// the same type; that list is scanned once instead of asking for each type separately.
		SensorManager manager=(SensorManager) getSystemService(SENSOR_SERVICE);
		List<Sensor> sensorlist= manager.getSensorList(Sensor.TYPE_ALL);
		
		// Each sensor is matched by type against the thirteen rows. A type outside the chain is
		// ignored. A row with no matching sensor keeps whatever text it held before the loop. A
		// repeated type just writes Support again. Example: a list of one accelerometer, two light
		// sensors and a step counter sets txtAccelerometer and txtLight_Sensor only.
		for (Sensor sensor : sensorlist) 
		{
			if (sensor.getType()==Sensor.TYPE_ACCELEROMETER) 
			{
				txtAccelerometer.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_MAGNETIC_FIELD) 
			{
				txtMagnetic_Field.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_ORIENTATION) 
			{
				txtOrientation.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_GYROSCOPE) 
			{
				txtGyroscope.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_LIGHT) 
			{
				txtLight_Sensor.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_PRESSURE) 
			{
				txtPressure.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_TEMPERATURE) 
			{
				// TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE are distinct constants, so a
				// device can mark one, both or neither of the two temperature rows.
				txtTemperature.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_PROXIMITY) 
			{
				txtProximity.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_GRAVITY) {
				txtGravity.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_LINEAR_ACCELERATION) {
				txtLinear_Acceleration.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_ROTATION_VECTOR) {
				txtRotation_Vector.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_RELATIVE_HUMIDITY) {
				txtRelative_Humidity.setText(getString(R.string.Support));
			}
			else if (sensor.getType()==Sensor.TYPE_AMBIENT_TEMPERATURE) {
				txtAmbient_Temperature.setText(getString(R.string.Support));
			}
			
		}
		
		//click listners
		llAccelerometer.setOnClickListener(new View.OnClickListener()
		{
			// The texts are read when the row is clicked, not when the listener is created, so the
			// shared values reflect the sensor loop above.
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtAccelerometer.getText().toString();
				String str_lbl=lblAccelerometer.getText().toString();
				
				// The null case is turned into an empty string so the "str_data" extra is always a
				// String.
				if(str_data==null)
				{
					str_data="";
				}
				// DS_Share_Copy receives the row through two extras, "str_data" for the status
				// text and "str_lbl" for the sensor name. The receiving screen must read the same
				// two keys.
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Same pattern as the accelerometer row, reading the light sensor's value and label views.
		llLight_Sensor.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtLight_Sensor.getText().toString();
				String str_lbl=lblLight_Sensor.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Orientation row listener, reading txtOrientation and lblOrientation.
		llOrientation.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtOrientation.getText().toString();
				String str_lbl=lblOrientation.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		llProximity.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtProximity.getText().toString();
				String str_lbl=lblProximity.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Temperature row listener. It reads the TYPE_TEMPERATURE row's views, not the ambient
		// temperature ones further down.
		llTemperature.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtTemperature.getText().toString();
				String str_lbl=lblTemperature.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		llGyroscope.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtGyroscope.getText().toString();
				String str_lbl=lblGyroscope.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Magnetic field row listener. It is registered in a different order from the sensor loop,
		// but each listener reads its own paired views, so order does not matter.
		llMagnetic_Field.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtMagnetic_Field.getText().toString();
				String str_lbl=lblMagnetic_Field.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		llPressure.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtPressure.getText().toString();
				String str_lbl=lblPressure.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Gravity row listener, reading txtGravity and lblGravity.
		llGravity.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtGravity.getText().toString();
				String str_lbl=lblGravity.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		llLinear_Acceleration.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtLinear_Acceleration.getText().toString();
				String str_lbl=lblLinear_Acceleration.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Rotation vector row listener, reading txtRotation_Vector and lblRotation_Vector.
		llRotation_Vector.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtRotation_Vector.getText().toString();
				String str_lbl=lblRotation_Vector.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		llRelative_Humidity.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtRelative_Humidity.getText().toString();
				String str_lbl=lblRelative_Humidity.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
		// Last of the thirteen row listeners. Every row the layout defines now opens DS_Share_Copy
		// with its own pair of texts.
		llAmbient_Temperature.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				String str_data=txtAmbient_Temperature.getText().toString();
				String str_lbl=lblAmbient_Temperature.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				Intent intdata=new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
	}

	/**
	 * Runs on first show and again each time the user returns, for example from DS_Share_Copy.
	 */
	@Override
	protected void onResume() 
	{
		// Called before super.onResume so the fade-in and fade-out pair replaces the default
		// transition animation on every resume.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}
	/**
	 * Both the system back key and the header button arrive here.
	 */
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// finish runs after the default back handling. The activity therefore always leaves the
		// back stack here rather than staying behind DS_Share_Copy or another screen.
		finish();
	}

}
