/*
 * On every broadcast it receives, this posts one notification whose title, text and ticker come
 * from string resources, and tapping it opens MainActivity. onReceive ignores the intent's action
 * and extras and passes only its context on to notificationMessage. That method gets the
 * NotificationManager, wraps a MainActivity intent in a PendingIntent, builds the notification and
 * posts it.
 */
package com.example.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.VellaLia.FullBodyExercises.MainActivity;
import com.VellaLia.FullBodyExercises.R;

public class MyReceiver extends BroadcastReceiver {
	
	/**
	 * builds and shows the notification message.
	 * @param context from the onReceive
	 */
	private void notificationMessage(Context context){
		 
 		// Get the NotificationManager service
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
        
        // Setup the intent for the original activity
		Intent notifyIntent = new Intent(context, MainActivity.class);
		// Request code 0 and flags 0, and notifyIntent carries no extras, so the PendingIntent
		// simply starts MainActivity.
		PendingIntent pending = PendingIntent.getActivity(
		        context,
		        0,
		        notifyIntent, 0);
		
        // Set the details of the updates
         String ticker = context.getResources().getString(
        	R.string.ticker_text_notification);
         // The time shown on the notification is the moment the broadcast was handled.
         long when = System.currentTimeMillis();
         final String CONTENT_TITLE=context.getResources().getString(
        		 R.string.app_name);
         String CONTENT_TEXT=context.getResources().getString
        		 (R.string.content_text_notification);
         // The notification plays the device's default notification sound.
         Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         
         Notification notification = new NotificationCompat.Builder(context)
                 .setContentTitle(CONTENT_TITLE)
        		 .setContentText(CONTENT_TEXT)
        		 .setSmallIcon(R.drawable.icon)
        		 .setTicker(ticker)
        		 .setWhen(when)
        		 .setContentIntent(pending)
        		 .setSound(notificationSound)
        		 .build();

        // Because the id is always 0, a later broadcast replaces the notification already shown
        // instead of adding another one.
        mNotificationManager.notify(0, notification);
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		notificationMessage(context);
		
	}
}
