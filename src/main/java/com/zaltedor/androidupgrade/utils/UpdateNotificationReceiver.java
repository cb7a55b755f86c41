/*
 * Starts UpdateNotificationService on every broadcast it receives, whatever its action or extras;
 * all checks happen in the service.
 */
package com.zaltedor.androidupgrade.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, UpdateNotificationService.class));
    }
}
