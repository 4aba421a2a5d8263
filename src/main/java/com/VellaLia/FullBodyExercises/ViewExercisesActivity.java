/*
 * Shows a list of exercises with pictures through CustomAdapter and opens ChosenExerciseActivity
 * for the tapped entry, passing its name and drawable id as extras. Back starts MainActivity
 * instead of finishing this screen.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.data.CustomAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewExercisesActivity extends Activity {

	private ListView lv;

	private AdView mAdView;
		 
	// Array of strings storing exercise names
	public static String[] prgmNameList={"Lunges","Lunges","squats","Push-up","the_bridge","Leg Raises","Bicycle Crunch","Side Plank",
			"Side Plank","Sit up","Chair Triceps Dips","Plank","Knuckle Push Up"};
		 
	// Array of integers pointing to drawable images
	public static int[] prgmImages={R.drawable.lunges_r,R.drawable.lunges_l,R.drawable.squats,R.drawable.push_up,R.drawable.the_bridge,
			R.drawable.leg_raises,R.drawable.bicycle_crunch,R.drawable.side_plank_l,R.drawable.side_plank_r,
			R.drawable.sit_up, R.drawable.chair_triceps_dips, R.drawable.plank, R.drawable.knuckle_push_up};

	@Override
	public void onBackPressed() {

		// With no intent flags this starts a new MainActivity on top of the stack, and this screen
		// stays beneath it.
		Intent i = new Intent(ViewExercisesActivity.this, MainActivity.class);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_exercises);

		//Locate the ListView
		lv = findViewById(R.id.listView);

		mAdView = findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		lv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent i = new Intent(ViewExercisesActivity.this,
						ChosenExerciseActivity.class);
				// Position indexes both arrays, so they must keep equal length. The extra key
				// strings must match what the receiving activity reads.
				i.putExtra("keyExerciseName", prgmNameList[position]);
				i.putExtra("keyExerciseImage", prgmImages[position]);
				startActivity(i);
			}
		});

	}

}
