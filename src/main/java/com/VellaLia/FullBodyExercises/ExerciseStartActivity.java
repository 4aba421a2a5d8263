/*
 * Runs a guided workout screen: it picks an exercise list for the stored difficulty, then takes
 * each exercise through a Start prompt, a short get-ready countdown, a timed exercise phase and a
 * rest countdown, and after the last one opens FinishExerciseActivity and shows an interstitial ad
 * if one has loaded. Control moves between phases through the onFinish callbacks of three
 * CountDownTimer subclasses and the Done and Skip button handlers, which share the countDownTimer
 * and startTime fields. Durations come from SavingData settings scaled by difficulty, and
 * SavingData.getST() chooses between two parallel sets of display methods; the WT set starts every
 * exercise after the first on its own after a six-second delay. exerciseNbr counts the exercises
 * shown so far and drives both the end test against maxExercises and the progress bar. Sound cues
 * play from one SoundPool only while the activity is in the foreground.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ExerciseStartActivity extends Activity{

	//UI components
	private ImageView imageview;
	private Button btnDone;
	private Button btnSkip;
	private AdView mAdView;
	private InterstitialAd mInterstitial;
	private TextView txtExerciseName;
	public TextView txtExerciseDetails;
	private RadioGroup radioGroupDifficulty;
	private RadioButton easy, medium, hard;
	private TextView getReady;

	//stores data and manipulates it
	private FitnessExercise myExercises;
	private Exercise currentExercise;

	//other UI components
	private AnimationDrawable exerciseAnimation;
	private TextView txtRestTime;
	private TextView exerciseTime;
	private ProgressBar mProgress;

	private CountDownTimer countDownTimer ;
	private CountDownTimer delayTimer;
	/**
	 * Duration in milliseconds for the next timer built by initTimer, initExerciseTimer or
	 * initReadyTimer; every path sets it just before calling one of them, so the 30 second value
	 * is only a starting default.
	 */
	private long startTime = 30*1000;
	/**
	 * Tick period in milliseconds shared by all three phase timers, so the shown second is
	 * refreshed twice per second.
	 */
	private final static  long interval = 500;
	/**
	 * True between onPause and onResume; every sound cue checks that it is false, so no cue plays
	 * while the screen is in the background.
	 */
	private boolean activityState =false;
	private int maxExercises;
	/**
	 * Incremented after each exercise is displayed, so it holds the 1-based position of the
	 * current exercise; compared with maxExercises it decides between rest and finishing.
	 */
	private int exerciseNbr;

	//for sound
	private SoundPool sp ;
	private SoundPool sp1 ;
	private SoundPool sp2 ;
	
	/**
	 * Sound IDs set by sp.load in loadSounds; each play call is skipped while its ID is still 0.
	 */
	private int readySound = 0; 
	private int restSound = 0;
	private int finishSound = 0;

	/**
	 * Each difficulty method builds a new array on every call; easy has 11 entries, medium adds
	 * Sit Up for 12, and hard adds Knuckle Push Up for 13.
	 */
	private Exercise[] difficultyEasy(){
		return new Exercise[] 
				
				{new Exercise("Lunges","lunges_r",40),
				 new Exercise("Lunges","lunges_l",20),
				 new Exercise("squats","squats",20),
				 new Exercise("Push-up","push_up",20),
				 new Exercise("the_bridge","the_bridge",10),
				 new Exercise("Plank","plank",10),
				 new Exercise("Leg Raises","leg_raises",10),
				 new Exercise("Bicycle Crunch","bicycle_crunch",20),
				 new Exercise("Chair Triceps Dips","chair_triceps_dips",10),
				 new Exercise("Side Plank","side_plank_l",20),
				 new Exercise("Side Plank","side_plank_r",20)};
	}

	private Exercise[] difficultyMedium(){
		return new Exercise[] 
				
				{new Exercise("Lunges","lunges_r",40),
				 new Exercise("Lunges","lunges_l",20),
				 new Exercise("squats","squats",20),
				 new Exercise("Push-up","push_up",20),
				 new Exercise("Sit Up","sit_up",20),
				 new Exercise("Plank","plank",10),
				 new Exercise("the_bridge","the_bridge",10),
				 new Exercise("Leg Raises","leg_raises",10),
				 new Exercise("Bicycle Crunch","bicycle_crunch",20),
				 new Exercise("Chair Triceps Dips","chair_triceps_dips",10),
				 new Exercise("Side Plank","side_plank_l",20),
				 new Exercise("Side Plank","side_plank_r",20)
				};
	}

	private Exercise[] difficultyHard(){
		return new Exercise[] 
				{new Exercise("Lunges","lunges_r",40),
				 new Exercise("Lunges","lunges_l",20),
				 new Exercise("squats","squats",20),
				 new Exercise("Push-up","push_up",20),
				 new Exercise("Sit Up","sit_up",20),
				 new Exercise("Plank","plank",10),
				 new Exercise("the_bridge","the_bridge",10),
				 new Exercise("Leg Raises","leg_raises",10),
				 new Exercise("Bicycle Crunch","bicycle_crunch",20),
				 new Exercise("Chair Triceps Dips","chair_triceps_dips",10),
				 new Exercise("Side Plank","side_plank_l",20),
				 new Exercise("Side Plank","side_plank_r",20),
				 new Exercise("Knuckle Push Up","knuckle_push_up",20)};
	}

	/**
	 * Rest-phase timer: it shows the remaining seconds in txtRestTime and, when time runs out,
	 * plays the finish cue and moves to the next exercise. Both callbacks do nothing if
	 * txtRestTime was not found, which also stops the workout from advancing.
	 */
	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			if(txtRestTime!=null)
			{

				if (finishSound !=0  && activityState == false)
					sp.play(finishSound, 1, 1, 0, 0, 1);
				nextExercise();
			}
		}

		/**
		 * Adding 1000 before the integer division rounds the count up: 29,500 ms left shows 30 and
		 * 400 ms shows 1, so 0 never appears while time remains.
		 */
		@Override
		public void onTick(long millisUntilFinished) {

			//countdown timing show in the text view
			if(txtRestTime!=null)
				txtRestTime.setText("" + (millisUntilFinished+1000)/1000);//dont remove the correction(epsilon)
		}
	}

	/**
	 * Exercise-phase timer: on expiry it plays the rest cue and does what the Done branch of
	 * done() does, updating the progress bar and then either moving to rest while exercises remain
	 * or opening the finish screen.
	 */
	public class MyExercisesCountDownTimer extends CountDownTimer{

		public MyExercisesCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			if(exerciseTime!=null)
			{
				if (restSound !=0  && activityState == false)
					sp.play(restSound, 1, 1, 0, 0, 1);

				// Progress is exerciseNbr times a difficulty factor, for example 5 on medium gives
				// 40; difficulty IDs that match no branch use the easy factors.
				if (exerciseNbr<maxExercises)
				{
					if (SavingData.getDifficulty() == R.id.radio_easy)
						mProgress.setProgress( exerciseNbr * 9);
					else if (SavingData.getDifficulty() == R.id.radio_medium)
						mProgress.setProgress( exerciseNbr * 8);
					else if (SavingData.getDifficulty() == R.id.radio_hard)
						mProgress.setProgress( exerciseNbr * 8);
					else
						mProgress.setProgress( exerciseNbr * 9);

					if (SavingData.getST() == R.id.radio_testST)
						displayRestTime();
					else
						displayRestTimeWT();
				}
				else
				{
					// Final progress uses larger factors for easy and medium, for example a final
					// exercise number of 12 on medium gives 108.
					if (SavingData.getDifficulty() == R.id.radio_easy)
						mProgress.setProgress( exerciseNbr * 10);
					else if (SavingData.getDifficulty() == R.id.radio_medium)
						mProgress.setProgress( exerciseNbr * 9);
					else if (SavingData.getDifficulty() == R.id.radio_hard)
						mProgress.setProgress( exerciseNbr * 8);
					else
						mProgress.setProgress( exerciseNbr * 10);

					finishedExerciseActivity();
					// The ad shows only if the interstitial requested in onCreate has loaded by
					// this point.
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			//countdown timing show in the text view
			if(exerciseTime!=null)
				exerciseTime.setText("" + (millisUntilFinished+1000)/1000);//dont remove the correction(epsilon)
		}
	}

    /**
     * Get-ready timer: it writes into the same txtRestTime view as the rest timer, and when it
     * ends it opens the exercise phase of the variant chosen by getST().
     */
    public class ReadyCountDownTimer extends CountDownTimer {

        public ReadyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            if(txtRestTime!=null)
            { if (SavingData.getST() == R.id.radio_testST)
                 displayExerciseTimer();
            else
                 displayExerciseTimerWT();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            //countdown timing show in the text view
            if(txtRestTime!=null)
                txtRestTime.setText("" + (millisUntilFinished+1000)/1000);//dont remove the correction(epsilon)
        }
    }

	//load exercises depending on difficulty
	private Exercise[] loadExercises(int difficulty){
		// Matches the stored difficulty against the radio button IDs; any other value falls back
		// to the easy list.
		switch (difficulty) {
		case R.id.radio_easy:
			return difficultyEasy();
		case R.id.radio_medium:
			return difficultyMedium();

		case R.id.radio_hard:
			return difficultyHard();
		}
		return difficultyEasy();//default
	}

	private void nextExercise(){

		currentExercise = myExercises.nextExercise();

		if (SavingData.getST() == R.id.radio_testST)
			displayExercise();
		else
			displayExerciseWT();

		// The increment must come after display: displayExerciseWT sees exerciseNbr 0 only for the
		// first exercise and waits for a Start tap there, while each later exercise gets the
		// automatic delay.
		exerciseNbr++;
	}

	// back pressed
	@Override
	public void onBackPressed() {
		// The dialog can be closed only with Yes or No; No leaves any running timers untouched.
		new AlertDialog.Builder(this)
		.setMessage("Are you sure you want to exit?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// stop the running countdown and the delay before leaving
				if(countDownTimer !=null)
					countDownTimer.cancel();
				if(delayTimer !=null)
					delayTimer.cancel();
				ExerciseStartActivity.this.finish();
			}
		})
		.setNegativeButton("No", null)
		.show();
	}

	/**
	 * Shows the exercise picture with the label Start on the Done button; done() depends on that
	 * exact label to begin the ready phase.
	 */
	private void displayExercise() {
		btnDone.setText("Start");
		String desc = currentExercise.getExerciseName();
		String fileName = currentExercise.getExerciseLargeImagePath();

		imageview.setVisibility(View.VISIBLE);
		exerciseTime.setVisibility(View.INVISIBLE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.INVISIBLE);

		txtExerciseName.setText(desc);
		// getIdentifier looks up a drawable by the exercise's image path string; that drawable
		// must be an animation-list, because the cast below throws ClassCastException for any
		// other drawable type.
		int resID = getResources().getIdentifier(
				fileName,"drawable",  getPackageName());

		imageview.setImageResource(resID);

		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
		txtRestTime.setVisibility(View.INVISIBLE);

	}

    /**
     * Get Ready phase: Done is dimmed and unclickable while the ready countdown runs, and done()
     * ignores the Get Ready label.
     */
    public void displayReadyTimer()
    {
        exerciseTime.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnDone.setAlpha(0.5f);
        btnDone.setClickable(false);
        btnDone.setText("Get Ready");
        txtRestTime.setVisibility(View.VISIBLE);

        String desc = currentExercise.getExerciseName();

        imageview.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);

        txtExerciseName.setText(desc);
        startReadyTimer();
    }

	/**
	 * Re-enables Done with the label Done, which done() treats as ending the exercise early, then
	 * starts the exercise countdown.
	 */
	private void displayExerciseTimer() {
		btnDone.setClickable(true);
		btnDone.setAlpha(1f);
		btnDone.setText("Done");
		exerciseTime.setVisibility(View.VISIBLE);


		String desc = currentExercise.getExerciseName();
		String fileName = currentExercise.getExerciseLargeImagePath();

		imageview.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.INVISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.INVISIBLE);
		txtExerciseName.setText(desc);

		int resID = getResources().getIdentifier(fileName, "drawable",  getPackageName());
		imageview.setImageResource(resID);

		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
		txtRestTime.setVisibility(View.INVISIBLE);
		CountExercise();


	}


    /**
     * Hides Done and shows Skip, whose handler skipRestTime cancels the rest timer and advances at
     * once.
     */
    private void displayRestTime() {

        exerciseTime.setVisibility(View.INVISIBLE);
        imageview.setVisibility(View.INVISIBLE);
        txtRestTime.setVisibility(View.VISIBLE);
        txtExerciseDetails.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.VISIBLE);

        txtExerciseName.setText("Rest Time");
        CountRest();


    }

	/**
	 * Same screen as displayExercise, but for every exercise after the first it locks Done and
	 * schedules the ready phase itself.
	 */
	private void displayExerciseWT() {

		btnDone.setText("Start");

		String desc = currentExercise.getExerciseName();
		String fileName = currentExercise.getExerciseLargeImagePath();

		imageview.setVisibility(View.VISIBLE);
		exerciseTime.setVisibility(View.INVISIBLE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.INVISIBLE);

		txtExerciseName.setText(desc);
		int resID = getResources().getIdentifier(
				fileName,
				"drawable",
				getPackageName());

		imageview.setImageResource(resID);

		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
		txtRestTime.setVisibility(View.INVISIBLE);

		if(exerciseNbr != 0) {
			btnDone.setClickable(false);
			btnDone.setAlpha(0.5f);
			delayReadyTimer();

		}

	}

    // waits 6 seconds before starting the ready countdown
    private void delayReadyTimer() {
        // Kept in delayTimer rather than countDownTimer so onBackPressed and onDestroy can cancel
        // it separately; the ticks do nothing, only onFinish matters.
        delayTimer= new CountDownTimer(6000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The ready cue is played here because this path never passes through the Start
                // branch of done(), where it would otherwise play.
                if (readySound !=0 && activityState == false)
                sp.play(readySound, 1, 1, 0, 0, 1);
                displayReadyTimerWT();
            }
        };
        delayTimer.start();
    }

    public void displayReadyTimerWT()
    {
        exerciseTime.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnDone.setAlpha(0.5f);
        btnDone.setClickable(false);
        btnDone.setText("Get Ready");
        txtRestTime.setVisibility(View.VISIBLE);

        String desc = currentExercise.getExerciseName();

        imageview.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);

        txtExerciseName.setText(desc);
        startReadyTimerWT();
    }

	private void displayExerciseTimerWT() {
		btnDone.setClickable(true);
		btnDone.setAlpha(1f);
		btnDone.setText("Done");
		exerciseTime.setVisibility(View.VISIBLE);


		String desc = currentExercise.getExerciseName();
		String fileName = currentExercise.getExerciseLargeImagePath();

		imageview.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.INVISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.INVISIBLE);

		txtExerciseName.setText(desc);

		int resID = getResources().getIdentifier(fileName, "drawable",  getPackageName());
		imageview.setImageResource(resID);

		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
		txtRestTime.setVisibility(View.INVISIBLE);


		CountExerciseWT();
	}

	/**
	 * Unlike displayRestTime, this also makes Skip clickable and fully opaque before showing it.
	 */
	private void displayRestTimeWT() {
		btnSkip.setClickable(true);
		btnSkip.setAlpha(1f);
		exerciseTime.setVisibility(View.INVISIBLE);
		imageview.setVisibility(View.INVISIBLE);
		txtRestTime.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.INVISIBLE);
		btnDone.setVisibility(View.INVISIBLE);
		btnSkip.setVisibility(View.VISIBLE);

		txtExerciseName.setText("Rest Time");

		CountRest();
	}

	/**
	 * The Done button's label acts as the phase state: Start and Done here must match the strings
	 * set by the display methods, and any other label does nothing.
	 */
	public void done (View view){

		// "Start" begins the ready countdown, "Done" ends the current exercise
		if (btnDone.getText().toString().equals("Start"))
		{
			if (readySound !=0 && activityState == false)
				sp.play(readySound, 1, 1, 0, 0, 1);
			if (SavingData.getST() == R.id.radio_testST)
				displayReadyTimer();
			else
				displayReadyTimerWT();
		}
		else if (btnDone.getText().toString().equals("Done"))
		{
			// Ending an exercise early cancels its timer first; otherwise its onFinish would later
			// play the rest cue and advance a second time.
			if (exerciseNbr<maxExercises)
			{
				countDownTimer.cancel();

				if (SavingData.getDifficulty() == R.id.radio_easy)
					mProgress.setProgress( exerciseNbr * 9);
				else if (SavingData.getDifficulty() == R.id.radio_medium)
					mProgress.setProgress( exerciseNbr * 8);
				else if (SavingData.getDifficulty() == R.id.radio_hard)
					mProgress.setProgress( exerciseNbr * 8);
				else
					mProgress.setProgress( exerciseNbr * 9);


				if (SavingData.getST() == R.id.radio_testST)
					displayRestTime();
				else
					displayRestTimeWT();

			}
		    else
			{
				if (SavingData.getDifficulty() == R.id.radio_easy)
					mProgress.setProgress( exerciseNbr * 10);
				else if (SavingData.getDifficulty() == R.id.radio_medium)
					mProgress.setProgress( exerciseNbr * 9);
				else if (SavingData.getDifficulty() == R.id.radio_hard)
					mProgress.setProgress( exerciseNbr * 8);
				else
					mProgress.setProgress( exerciseNbr * 10);

				countDownTimer.cancel();
				finishedExerciseActivity();
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}
		}
	}

	private void finishedExerciseActivity(){
		final Intent finishExerciseActivityIntent = new Intent(this, FinishExerciseActivity.class);
		ExerciseStartActivity.this.startActivity(finishExerciseActivityIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_start);//this is the layout for the whole screen
		imageview = findViewById(R.id.imageView);

		txtRestTime = findViewById(R.id.textViewCounter);//countdown shown during rest and get ready

		txtExerciseName = findViewById(R.id.txtExerciseName);
		txtExerciseDetails = findViewById(R.id.txtExerciseDetails);
		btnDone = findViewById(R.id.btnDone);
		btnSkip = findViewById(R.id.btnSkip);
		mProgress = findViewById(R.id.progressBar);
		mAdView =findViewById(R.id.adViewad);
		exerciseTime = findViewById(R.id.exerciseTime);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		radioGroupDifficulty= findViewById(R.id.radioGroupDifficulty);
		easy=findViewById(R.id.radio_easy);
		medium=findViewById(R.id.radio_medium);
		hard=findViewById(R.id.radio_hard);

		// initExercise already renders the first exercise, so every view lookup above has to come
		// before it.
		loadSounds();
		initExercise();

		// The interstitial is requested once here and is shown only at the end of the workout.
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
		AdRequest adRequestInterstitial= new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequestInterstitial);
	}

	protected void createSoundPoolWithConstructor() {
		// Each pool allows up to 5 streams at once on the notification audio stream; sounds are
		// loaded only into sp, while sp1 and sp2 are created here and released in onDestroy.
		sp = new SoundPool(5,AudioManager.STREAM_NOTIFICATION,0); 
		sp1= new SoundPool(5,AudioManager.STREAM_NOTIFICATION,0);
		sp2= new SoundPool(5,AudioManager.STREAM_NOTIFICATION,0);
	}

	/**
	 * Resets the counter, wraps the difficulty's list in a FitnessExercise and shows the first
	 * exercise, which leaves exerciseNbr at 1.
	 */
	private void initExercise() {
		exerciseNbr =0 ;
		Exercise[] exercises = loadExercises(SavingData.getDifficulty());

		if (exercises == null) {
			//load defaults from hardcode
			exercises = difficultyEasy();
		}

		myExercises = new FitnessExercise(exercises);
		maxExercises = myExercises.nbrOfExercises();
		nextExercise();//get the first exercise
	}

    private void loadSounds() {
        createSoundPoolWithConstructor();
        finishSound = sp.load(this, R.raw.finish, 1);
        readySound = sp.load(this, R.raw.ready, 1);
        restSound = sp.load(this, R.raw.rest, 1);
    }


    /**
     * Cancels countDownTimer, the rest timer that is running here, so its onFinish cannot advance
     * a second time after this manual skip.
     */
    public void skipRestTime (View view) {
        countDownTimer.cancel();
        nextExercise();
    }

	/**
	 * The three init methods differ only in which timer subclass they create, and so in which
	 * phase follows; each replaces the countDownTimer reference and writes the starting whole
	 * seconds into txtRestTime.
	 */
	private void initTimer() {
		countDownTimer = new MyCountDownTimer(startTime,interval);
		if(txtRestTime != null)
			txtRestTime.setText(String.valueOf(startTime/1000));
		countDownTimer.start();
	}

	private void initExerciseTimer() {
		countDownTimer = new MyExercisesCountDownTimer(startTime,interval);
		if(txtRestTime != null)
			txtRestTime.setText(String.valueOf(startTime/1000));
		countDownTimer.start();
	}

    private void initReadyTimer() {
        countDownTimer = new ReadyCountDownTimer(startTime,interval);
        if(txtRestTime != null)
            txtRestTime.setText(String.valueOf(startTime/1000));
        countDownTimer.start();
    }

	/**
	 * Rest length in ms: a custom rest time in seconds takes priority; otherwise the stored rest
	 * time is scaled by difficulty, so 30 gives 15,000 on easy, 19,980 on medium and 30,000 on
	 * hard. A stored rest time of 0 skips rest and shows the next exercise at once.
	 */
	private void CountRest() {
		int restValue = SavingData.getCostumRestTime();
		int restTime = SavingData.getRestTime();
		if (SavingData.getCustomRestTimeOn())
		{
			startTime = restValue*1000;
			initTimer();
		}
		else if(restTime!=0)
		{
			if (SavingData.getDifficulty() == R.id.radio_easy)
			{
				startTime = restTime*500;
				initTimer();
			}
			else if(SavingData.getDifficulty() == R.id.radio_medium)
			{
				startTime = restTime*666;
				initTimer();
			}
			else if(SavingData.getDifficulty() == R.id.radio_hard)
			{
				startTime = restTime*1000;
				initTimer();
			}
			else
			{
				startTime = restTime*500;
				initTimer();
			}

		}
		else if (restTime==0)
		{
			startTime = 0;
			nextExercise();
		}
		
	}

	/**
	 * Exercise length in ms: a custom exercise time in seconds takes priority; otherwise it comes
	 * from the rest-time setting, so 30 gives 30,000 on easy, 45,000 on medium and 60,000 on hard.
	 * A rest time of 0 skips the countdown and opens the rest screen, where CountRest in turn
	 * advances at once.
	 */
	private void CountExercise() {
		int resRestValue = SavingData.getRestTime();
		int restValue = SavingData.getCostumExerciseTime();
		if (SavingData.getCustomExerciseTimeOn())
		{
			startTime = restValue*1000;
			initExerciseTimer();
		}
		else if(resRestValue!=0)
		{
			if (SavingData.getDifficulty() == R.id.radio_easy)
			{
				startTime = resRestValue*1000;
				initExerciseTimer();
			}
			else if(SavingData.getDifficulty() == R.id.radio_medium)
			{
				startTime =resRestValue*1500;
				initExerciseTimer();
			}
			else if(SavingData.getDifficulty() == R.id.radio_hard)
			{
				startTime =resRestValue*2000;
				initExerciseTimer();
			}
			else
			{
				startTime =resRestValue*1000;
				initExerciseTimer();
			}

		}
		else
		{
			displayRestTime();
		}
	}


    /**
     * The ready countdown is the rest-time setting times 166 ms, so 30 gives 4,980 ms. With a rest
     * time of 0 any current timer is cancelled and the exercise phase opens at once.
     */
    private void startReadyTimer(){
        int resRestValue = SavingData.getRestTime();
        if(resRestValue!=0)
        {
            startTime =resRestValue*166;

                initReadyTimer();
        }
        if (resRestValue==0)
        {
            startTime = 0;
            if(countDownTimer !=null)
                countDownTimer.cancel();
            displayExerciseTimer();
        }
    }

    /**
     * Same durations as startReadyTimer, but it continues into the WT exercise phase.
     */
    private void startReadyTimerWT(){
        int resRestValue = SavingData.getRestTime();
        if(resRestValue!=0)
        {
            startTime =resRestValue*166;
            initReadyTimer();
        }
        if (resRestValue==0)
        {
            startTime = 0;
            if(countDownTimer !=null)
                countDownTimer.cancel();
            displayExerciseTimerWT();
        }
    }
	/**
	 * Same durations as CountExercise; only the rest screen used for a zero rest time differs.
	 */
	private void CountExerciseWT() {
		int resRestValue = SavingData.getRestTime();
		int restValue = SavingData.getCostumExerciseTime();
		if (SavingData.getCustomExerciseTimeOn())
		{
			startTime = restValue*1000;
			initExerciseTimer();
		}
		else if(resRestValue!=0)
		{
			if (SavingData.getDifficulty() == R.id.radio_easy)
			{
				startTime = resRestValue*1000;
				initExerciseTimer();
			}
			else if(SavingData.getDifficulty() == R.id.radio_medium)
			{
				startTime =resRestValue*1500;
				initExerciseTimer();
			}
			else if(SavingData.getDifficulty() == R.id.radio_hard)
			{
				startTime =resRestValue*2000;
				initExerciseTimer();
			}
			else
			{
				startTime =resRestValue*1000;
				initExerciseTimer();
			}

		}
		else
		{
			displayRestTimeWT();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Timers are not stopped here, so phases keep advancing in the background; only the sound
		// cues are muted.
		activityState= true;
	}

	@Override
	public void onResume() {
		super.onResume();
		activityState= false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both timers keeps their callbacks from touching the views of a destroyed
		// activity; the sound pools are released after that.
		if(countDownTimer !=null)
			countDownTimer.cancel();
		if(delayTimer !=null)
			delayTimer.cancel();
		sp.release();
		sp1.release();
		sp2.release();
	}

}
