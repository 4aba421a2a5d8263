/*
 * Runs one exercise: the name and an animated image come from the launching intent, a preview time
 * comes from the saved settings, and one button moves through "Start" then "Done". Start builds a
 * countdown whose length depends on the custom time or the difficulty and the rest time. Done, a
 * finished countdown or a zero rest time each open `ViewExercisesActivity`; Done and the finished
 * countdown also show the interstitial if it has loaded.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChosenExerciseActivity extends Activity {
	/**
	 * Static, so the timer reference outlives this activity instance until a new timer replaces
	 * it.
	 */
	private static CountDownTimer countDownTimer;
	private TextView exerciseTime;
    private AnimationDrawable exerciseAnimation;
	private Button btnDone;
	private long startTime; 
	/**
	 * Ticks every 500 ms, so the label updates twice a second.
	 */
	private static final long interval = 500; 
	private boolean activityState = false;
    private SoundPool sp;
	/**
	 * Stays 0 until `SoundPool.load` returns a sound ID; `onFinish` plays only when it is nonzero.
	 */
	private int finishSound = 0;
	private InterstitialAd mInterstitial;
	private AdView mAdView;
	private RadioGroup radioGroupDifficulty;
	private RadioButton easy, medium, hard;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chosen_exercise);
		// Look up the AdView as a resource and load a request.
	    mAdView = findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder()
        		.build();
        mAdView.loadAd(adRequest);       
		exerciseTime = findViewById(R.id.exerciseTime20);  
		btnDone = findViewById(R.id.btnDone10);
        radioGroupDifficulty = findViewById(R.id.radioGroupDifficulty);
        easy = findViewById(R.id.radio_easy);
        medium = findViewById(R.id.radio_medium);
        hard = findViewById(R.id.radio_hard);
		btnDone.setText("Start");
		
		changeUI();
		loadSounds();
		showExerciseTime();
		mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
        AdRequest adRequestInterstitial = new AdRequest.Builder()
        		.build();
        mInterstitial.loadAd(adRequestInterstitial);
	
}
	
	private void changeUI() {
        
        // The intent must carry both extras, and the image resource must be an
        // `AnimationDrawable`, or the cast below throws.
        String exerciseName = getIntent().getExtras().getString("keyExerciseName");
        int exerciseImage = getIntent().getExtras().getInt("keyExerciseImage");
        
        TextView textViewExerciseName = findViewById(R.id.textViewExerciseName);
        textViewExerciseName.setText(exerciseName);
        
        ImageView imageViewExercise = findViewById(R.id.imageViewExercise);
        imageViewExercise.setImageResource(exerciseImage);
        exerciseAnimation = (AnimationDrawable) imageViewExercise.getDrawable();
exerciseAnimation.start();
    }
	
	public void Doone (View view){ 
		// The button label is the only state here, so the labels must match these strings exactly.
		if(btnDone.getText().toString().equals("Start")){
			countExercise();
			btnDone.setText("Done");
		}
		else if(btnDone.getText().toString().equals("Done")){
		// Null when no timer has been created yet, for example when a zero rest time went straight
		// to the list.
		if (countDownTimer != null)
			countDownTimer.cancel();
		viewExercisesActivity();
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }

		}
    }
	
	private void countExercise() {
		int restTime = SavingData.getRestTime();
		int costumExerciseTime = SavingData.getCostumExerciseTime();
	
		if (SavingData.getCustomExerciseTimeOn()) {
			// Custom time is in seconds; 40 becomes 40000 ms.
			startTime = costumExerciseTime * 1000;	
			initTimer();
		}
		else {
			// With a zero rest time and no custom time, no timer starts and the list opens at
			// once.
			if (restTime != 0)
			{
				if(SavingData.getDifficulty() == R.id.radio_easy)
					{
					startTime = restTime * 967;
					initTimer();
					}
				
				else if(SavingData.getDifficulty() == R.id.radio_medium)
				{
				// Rest time is scaled by difficulty: 30 with medium gives 30 × 1467 = 44010 ms. An
				// unknown difficulty uses the easy factor.
				startTime = restTime * 1467;
				initTimer();
				}
				
				else if(SavingData.getDifficulty() == R.id.radio_hard)
				{
				startTime = restTime * 1967;
				initTimer();
				}
				else {
					startTime = restTime * 967;
					initTimer();
					}
			} else {
				viewExercisesActivity();
			}
		}
	}




	private void showExerciseTime() {
		if(SavingData.getCustomExerciseTimeOn()){
		int costumExerciseTime = SavingData.getCostumExerciseTime();
		exerciseTime.setText(String.valueOf(costumExerciseTime));
		}
        else if(SavingData.getDifficulty() == R.id.radio_easy)
        {
		// These preview values are fixed per difficulty and do not use the rest time, so they can
		// differ from the countdown started later.
		exerciseTime.setText("30");
        }
        else if(SavingData.getDifficulty() == R.id.radio_medium)
        {
		exerciseTime.setText("45");
        }
        else if(SavingData.getDifficulty() == R.id.radio_hard)
        {
		exerciseTime.setText("60");
        }
        else {
		exerciseTime.setText("30");
		}
}

	// Load the finish sound into the SoundPool
	private void loadSounds() {
		createSoundPoolWithConstructor();
		this.finishSound = sp.load(this, R.raw.finish, 1);
		}	
private void initTimer() {

	countDownTimer = new MyCountDownTimer2(startTime, interval);		
	
	// Shows whole seconds right away, before the first tick: 44010 ms shows "44".
	if (exerciseTime != null)
		exerciseTime.setText(String.valueOf(startTime / 1000));		
	countDownTimer.start();	
}

@SuppressWarnings("deprecation")
protected void createSoundPoolWithConstructor() {
	// SoundPool(int maxStreams, int streamType, int srcQuality)
	sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	}

@Override
protected void onDestroy() {
	super.onDestroy();
	// Released here; nothing can play through `sp` after this.
	sp.release();
}

@Override
public void onBackPressed() {
	// CLEAR_TOP returns to the list below instead of stacking another list on each back.
	if (countDownTimer != null) {
		countDownTimer.cancel();
		Intent intent = new Intent(ChosenExerciseActivity.this,
				ViewExercisesActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	} else {
		Intent intent = new Intent(ChosenExerciseActivity.this,
				ViewExercisesActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
} 
public class MyCountDownTimer2 extends CountDownTimer {

	public MyCountDownTimer2(long startTime, long interval) {
	super(startTime, interval);
}

@Override
public void onFinish() {
	if (exerciseTime != null) {
		// Sound plays only if it loaded and `activityState` is false; navigation happens either
		// way.
		if (finishSound != 0 && !activityState)
		sp.play(finishSound, 1, 1, 0, 0, 1);
		viewExercisesActivity();	
	}
    if (mInterstitial.isLoaded()) {
        mInterstitial.show();
    }
	
}

@Override
public void onTick(long millisUntilFinished) {
	if (exerciseTime != null) {
		// Adding 1000 before integer division rounds the remaining time up: 2400 ms left gives
		// 3400 / 1000 = 3.
		exerciseTime.setText(""+ (millisUntilFinished + 1000) / 1000);
	}
}
}
private void viewExercisesActivity() {
	// Unlike the back handler, no flags are set and this activity is not finished.
	Intent intent = new Intent(ChosenExerciseActivity.this, ViewExercisesActivity.class);
	startActivity(intent);
	}
	
		
}
