/*
 * Runs one notification check per start command, then stops itself. Each start draws a fresh
 * random threshold and asks FruitySharedPreferences whether that much time has passed since its
 * stored time. It posts a notification opening MainActivity only if that returns true and a
 * connection is reported. Nothing is kept between starts except what preferences hold.
 */
package com.zaltedor.androidupgrade.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zaltedor.androidupgrade.MainActivity;
import com.zaltedor.androidupgrade.R;

import java.util.Random;

public class UpdateNotificationService extends Service {
	private NotificationManager mManager;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		boolean isInternetPresent= cd.isConnectingToInternet();
		
		int MIN_HOURS = 72;
		int RANDOM = 169;
		
		// Get a time between 72 and 240 hours
		Random rand = new Random();
		// nextInt(169) yields 0 to 168, so hours range from 72 to 240; e.g. a draw of 100 gives
		// 172 hours, which is 619,200 seconds.
		int diffTimeInHours = rand.nextInt(RANDOM) + MIN_HOURS;
		float diffTimeInSeconds = diffTimeInHours * 60 * 60;
		// The preference check is the left operand, so it always runs; it may restart the stored
		// clock and set the update flag even when no connection is present and nothing is shown.
		if (FruitySharedPreferences.isTimeToShowNotification(diffTimeInSeconds, getApplicationContext()) && isInternetPresent) {
			mManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			
	    	Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
	    	mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
	    	        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    	// FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and replaces its
	    	// extras each time.
	    	PendingIntent pendingNotificationIntent = PendingIntent.getActivity( getApplicationContext(),0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    	Notification notification = new Notification.Builder(getApplicationContext())
	    			.setSmallIcon(R.drawable.ic_launcher)
	    			.setTicker(getResources().getString(R.string.notif_first_text))
	    			.setWhen(System.currentTimeMillis())
	    			.setContentTitle(getResources().getString(R.string.notif_title))
	    			.setContentText(getResources().getString(R.string.notif_message))
	    			.setContentIntent(pendingNotificationIntent)
	    			.setAutoCancel(true)
	    			.build();
	    	
	    	// The fixed id 0 makes a new notification replace any earlier one still shown.
	    	mManager.notify(0, notification);
		}
		
		// stopSelf(startId) stops only if no later start request has arrived, and START_NOT_STICKY
		// keeps the system from recreating the service after it is killed.
		stopSelf(startId);
		return START_NOT_STICKY;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
}
