/*
 * Home screen that initializes Mobile Ads, hands itself to SavingData and, on first run, copies a
 * bundled database asset into the app's databases directory. Each click handler opens one screen.
 * Back sends the whole task to the background rather than finishing.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.example.data.SavingData;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	   /**
	    * Reads in 1024-byte chunks until read returns -1 at end of stream, writing only the bytes
	    * read each time. It closes both streams itself, so callers must not reuse them.
	    */
	   public void CopyDB(InputStream inputStream,
				OutputStream outputStream) throws IOException {
			//---copy 1K bytes at a time---
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			inputStream.close();
			outputStream.close();
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		MobileAds.initialize(MainActivity.this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // The static field is set on every creation, so it always points at the newest
        // MainActivity instance.
        SavingData.mainActivity = MainActivity.this;

        //creating database in a given path
		String path = "/data/data/" + getPackageName() + "/databases";
		File d = new File(path);
		// The copy runs only when the databases directory is missing. An existing directory is
		// left untouched, even if it lacks ExerciseDateDB.
		if(!d.exists()){
			d.mkdirs();
			try {
		        d.createNewFile();
				InputStream in = getBaseContext().getAssets().open("exercisedatedb");
				OutputStream out = new FileOutputStream(path+"/ExerciseDateDB");
				CopyDB(in,out);
			} catch (IOException e) {
				e.printStackTrace();
				}
			}
		}

		public void viewExercisesActivity(View view) {
			Intent intent = new Intent(MainActivity.this, ViewExercisesActivity.class);
			startActivity(intent);
		}

		public void settingsActivity(View view) {
			Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
			startActivity(intent);
		}

		public void calendarActivity(View view){
			Intent intent = new Intent(MainActivity.this, CalendarView.class);
			startActivity(intent);
		}

		public void startTrainingActivity(View view) {
			Intent intent = new Intent(MainActivity.this, ExerciseStartActivity.class);
			startActivity(intent);
		}

		public void appsActivity(View view) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(getString(R.string.play_more_apps)));
			startActivity(browserIntent);
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// moveTaskToBack(true) hides the task instead of finishing, so reopening the app resumes
		// this screen.
		moveTaskToBack(true);
	}
}
