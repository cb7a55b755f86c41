/*
 * Keeps two values in the app's private preferences file, shared by every method here: the time of
 * the last notification check and whether an update is flagged. isTimeToShowNotification reads the
 * stored time and may overwrite it. It also rewrites the flag on every call, so each call both
 * answers and changes state, and isUpdateAvailable later reads that flag. Writes use commit, which
 * finishes writing before it returns.
 */
package com.zaltedor.androidupgrade.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FruitySharedPreferences {
    // CONST
    private static final String PROTOOL_UPGRADE_PREFERENCES = "PROTOOL_UPGRADE_PREFERENCES";
    
    // Last time a notification was shown
    private static final String SHARED_PREFS_NOTIFICATON_TIME = "SHARED_PREFS_NOTIFICATION_TIME";
    
	/**
	 * Stores the current wall-clock time in milliseconds, which restarts the interval that
	 * isTimeToShowNotification measures.
	 */
	private static void saveNotificationShowTime(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences (PROTOOL_UPGRADE_PREFERENCES, Context.MODE_PRIVATE);
        
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(SHARED_PREFS_NOTIFICATON_TIME, System.currentTimeMillis());
        editor.commit();
        
        return;
	}
	
	// True if "capInSeconds" has passed from last time notification is showed (or service is started). Update "last time notification showed"
	public static boolean isTimeToShowNotification(float capInSeconds, Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences (PROTOOL_UPGRADE_PREFERENCES, Context.MODE_PRIVATE);
        
        // A stored 0 means no time was recorded, and 0 is also the default when the key is absent,
        // so the first call ever only starts the clock and returns false.
        long lastTimeInMillis = settings.getLong(SHARED_PREFS_NOTIFICATON_TIME, 0);
        if (lastTimeInMillis == 0) {
        	saveNotificationShowTime(ctx);
        	
        	// No notification was shown. No update available
        	FruitySharedPreferences.saveUpdateAvailable(ctx, false);
        	
        	return false;
        }
        
		long currentTimeInMillis = System.currentTimeMillis();
        // Elapsed time in seconds as a float; e.g. stored 1,000,000 ms and now 260,200,000 ms
        // gives 259,200 s. If the clock went backwards the value is negative and the else branch
        // runs.
        float diffTime = (currentTimeInMillis - lastTimeInMillis)/1000.0f;
        // Only a strictly larger gap counts; on true the clock restarts, so the next true needs
        // another full cap.
        if (diffTime > capInSeconds) {
			saveNotificationShowTime(ctx);
			
			//	Update available
        	FruitySharedPreferences.saveUpdateAvailable(ctx, true);
			
        	return true;
        } else {
        	//	No update available
        	FruitySharedPreferences.saveUpdateAvailable(ctx, false);
        	
        	return false;
        }
	}
	
	// Update available
	private final static String SHARED_PREFS_UPDATE_AVAILABLE = "SHARED_PREFS_UPDATE_AVAILABLE";
	
	public static void saveUpdateAvailable(Context ctx, boolean updateAvailable) {
        SharedPreferences settings = ctx.getSharedPreferences (PROTOOL_UPGRADE_PREFERENCES, Context.MODE_PRIVATE);
        
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SHARED_PREFS_UPDATE_AVAILABLE, updateAvailable);
        editor.commit();
        
        return;
	}
	
	public static boolean isUpdateAvailable(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences (PROTOOL_UPGRADE_PREFERENCES, Context.MODE_PRIVATE);
         
        // Returns false until the flag has been written once.
        return settings.getBoolean(SHARED_PREFS_UPDATE_AVAILABLE, false);
	}
}
