/*
 * Shows a finish message and an ad when a workout ends, then records today's date through
 * DBAdapter as a yyyy-MM-dd string. insertDate opens, writes and closes the database in one call,
 * so no connection stays open after onCreate. Back starts ViewExercisesActivity without finishing
 * this screen, and the menu button returns to MainActivity.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.database.DBAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FinishExerciseActivity extends Activity {

    private TextView textViewFinishMessage;

    private AdView mAdView;

    //database
    private DBAdapter db;

    public void goToMenu(View view) {
        Intent intent = new Intent(FinishExerciseActivity.this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the
        // task instead of stacking a new copy on top of the workout screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(FinishExerciseActivity.this, ViewExercisesActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_exercise);

        textViewFinishMessage =findViewById(R.id.textViewFinishMessage);
        textViewFinishMessage.setText(getString(R.string.finish_exercise_text));

        //load ads
        mAdView = findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //start database
        db = new DBAdapter(FinishExerciseActivity.this);

        // Locale.US keeps the digits in ASCII whatever the device language, and the zero-padded
        // yyyy-MM-dd form makes stored dates sort correctly as plain strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        String date = sdf.format(cal.getTime());

        // This runs on every creation of the activity, so each time the activity is recreated
        // another row with the same date is inserted.
        insertDate(date);

    }

    public void insertDate(String date) {
        db.open();
        db.insertDate(date);
        db.close();
    }

}
