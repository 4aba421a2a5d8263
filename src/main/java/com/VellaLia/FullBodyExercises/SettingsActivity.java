/*
 * Lists settings entries with icons through CustomAdapterSettings and opens the matching screen
 * when one is tapped. The tapped position alone picks the target in openActivity, so prgmNameList,
 * prgmImages and the switch cases must stay in the same order.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.data.CustomAdapterSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingsActivity extends Activity {
	
	private AdView mAdView;
	
	private ListView lv;
	
	// Array of strings storing setting names
	public static String[] prgmNameList={"Notice","Set Reminder","Workout Difficulty","Next Exercises","Exercise Duration","Rest Duration","Rate"};
		 
	// Array of integers pointing to drawable images
	public static int[] prgmImages={R.drawable.settime,R.drawable.reminder,R.drawable.difficulty,
			R.drawable.st,R.drawable.cresttime,R.drawable.cresttime,R.drawable.star};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		mAdView = findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		//Locate the ListView
		lv = findViewById(R.id.listView);

		lv.setAdapter(new CustomAdapterSettings(this, prgmNameList, prgmImages));

		// The listener only forwards the tapped position, which keeps all routing in openActivity.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				openActivity(position);
	}
});
	}

	private void openActivity(int position){

		// Cases match list positions one to one; for example, tapping the fifth entry, position 4,
		// opens Set_Exercise_Time. A position with no case does nothing.
		switch (position) {

			case 0: {
				Intent intent = new Intent(SettingsActivity.this, ChangeRestTimeActivity.class);
				startActivity(intent);
				break;
						}
			case 1: {
				Intent intent = new Intent(SettingsActivity.this, SetReminderActivity.class);
				startActivity(intent);
				break;
					}

			case 2: {
				Intent intent = new Intent(SettingsActivity.this, DifficultyActivity.class);
				startActivity(intent);
				break;
					}
			case 3: {
				Intent intent = new Intent(SettingsActivity.this, st.class);
				startActivity(intent);
				break;
					}
			case 4: {
				Intent intent = new Intent(SettingsActivity.this, Set_Exercise_Time.class);
				startActivity(intent);
				break;
					}
			case 5: {
				Intent intent = new Intent(SettingsActivity.this, cRestTime.class);
				startActivity(intent);
				break;
					}
			case 6: {
				rateApp();
				break;
					}

		}
	}

	/**
	 * Tries the Play Store app's market: URI first. If no activity can handle it, the
	 * ActivityNotFoundException leads to opening the same listing by its web address in a browser.
	 */
	public void rateApp() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}
}
