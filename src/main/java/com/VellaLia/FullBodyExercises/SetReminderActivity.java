/*
 * Lets the user pick a daily reminder time and switch it on or off. onCreate restores the saved
 * time string and on/off state from SavingData. saveSettings stores the choice and then either
 * schedules a repeating daily broadcast to MyReceiver through AlarmManager or cancels it. Times
 * are kept as "hh:mm a" strings in Locale.US, so saving and parsing share the TIME_FORMAT pattern.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.example.data.MyReceiver;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SetReminderActivity extends Activity {
	TimePicker timePicker;
	ToggleButton toggleButton; 
	private PendingIntent pendingIntent;   
	private AlarmManager alarmManager;
	private AdView mAdView;
	
	public static final String TIME_FORMAT = "hh:mm a";
		
	@Override    
	protected void onCreate(Bundle savedInstanceState) {        
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.set_reminder); 
		
		mAdView = findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		timePicker = findViewById(R.id.timePicker);
		toggleButton = findViewById(R.id.toggleButton);
	
		// In 24-hour mode the picker is also moved to the current hour; a saved time, if present,
		// overrides it below.
		if (DateFormat.is24HourFormat(this)) {
			timePicker.setIs24HourView(true);
			Calendar cal = Calendar.getInstance();
			timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
		}
		
		String timeInput = SavingData.getReminderTime();
		boolean toggleBooleanButton = SavingData.getReminderState();
	    // With no saved time, only the toggle is restored and the picker keeps its earlier value.
	    if (timeInput == null){
	    	toggleButton.setChecked(toggleBooleanButton);
	    }else{
			SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
			  try {
					// The parsed Date carries only an hour and a minute. For example, "07:30 PM"
					// reads back as HOUR_OF_DAY 19 and MINUTE 30, the 24-hour form the picker
					// setters take. If the string fails to parse, the error is logged and the
					// saved toggle state is not applied either.
					Date dateSaved = sdf.parse(timeInput);
					Calendar calSaved = Calendar.getInstance();
					calSaved.setTime(dateSaved);
					int savedHour = calSaved.get(Calendar.HOUR_OF_DAY);
					int savedMin = calSaved.get(Calendar.MINUTE);
					toggleButton.setChecked(toggleBooleanButton);
					timePicker.setCurrentHour(savedHour);
					timePicker.setCurrentMinute(savedMin);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				  
	    }

	}        

	public void cancelSettings(View view){
		finish();
	}

	public void saveSettings(View view) {
		if (toggleButton.isChecked()) {
			setReminder();
			finish();
		}else {
			cancelReminder();
			finish();
		}
	}
	
	/**
	 * Builds today's calendar at the picked hour and minute; seconds and milliseconds keep the
	 * values of the present moment.
	 */
	private void setReminder() {     		
		Calendar calendar = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());        
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute()); 			
		
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
		String time = sdf.format(calendar.getTime());

		// The time is saved with state true, so the next onCreate shows the toggle on and the
		// picker at this time.
		SavingData.setReminder(time, true);
		
		long startTime = calendar.getTimeInMillis();
		long endTime = cal.getTimeInMillis();

		Intent intent = new Intent(getBaseContext(), MyReceiver.class);
		// Request code 0 with a bare intent yields a PendingIntent matching the one built in
		// cancelReminder, which is what lets cancel find this alarm.
		pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);        		
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		
		// A time already past today moves to tomorrow. For example, picking 08:00 at 09:15 makes
		// the first alarm fire at 08:00 the next day, then every 24 hours.
		if (startTime < endTime) {
			// add 1 day to recurr
			calendar.add(Calendar.DATE, 1);
			startTime = calendar.getTimeInMillis();
		}         
		// RTC_WAKEUP fires at wall-clock time even while the device sleeps. Scheduling again with
		// a matching PendingIntent replaces the earlier alarm rather than adding a second one.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime,  AlarmManager.INTERVAL_DAY, pendingIntent);   
	}   

	/**
	 * The picked time is still saved, with state false, so the screen reopens showing that time
	 * with the toggle off.
	 */
	private void cancelReminder() {    
		
		Calendar calendar = Calendar.getInstance();       

		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());        
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		// format a time into hh:mm a
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
		String time = sdf.format(calendar.getTime());

		SavingData.setReminder(time, false); 

		Intent intent = new Intent(getBaseContext(), MyReceiver.class);
		pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
		}    

	}

}
