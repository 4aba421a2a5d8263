/*
 * Checks the exercise list, the single-exercise timer and the guided workout, using taps and moved
 * clock time. The guided workout is followed through its phases: Start, a 5.5 s get-ready, the
 * exercise with a Done button, then a rest that waits for Start or, in the medium next-exercise
 * mode, starts the next exercise by itself. runWorkout plays a whole workout to its finish screen
 * and is also used by the log test.
 */
package com.VellaLia.FullBodyExercises;

import static com.VellaLia.FullBodyExercises.AppRun.idle;
import static com.VellaLia.FullBodyExercises.AppRun.next;
import static com.VellaLia.FullBodyExercises.AppRun.started;
import static com.VellaLia.FullBodyExercises.AppRun.tap;
import static com.VellaLia.FullBodyExercises.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkoutJobsTest {

	@Test
	public void exerciseListOpensTheTappedExercise() {
		MainActivity main = AppRun.main();
		tap(main, R.string.exercises);
		ViewExercisesActivity list = next(main, ViewExercisesActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.listView);
		// Thirteen rows; rows 2 and 12 check a middle row and the last one.
		assertEquals(13, lv.getAdapter().getCount());
		for (int row : new int[] {2, 12}) {
			View view = lv.getAdapter().getView(row, null, lv);
			ImageView image = (ImageView) view.findViewById(R.id.imageView1);
			assertEquals(ViewExercisesActivity.prgmImages[row], shadowOf(image.getDrawable()).getCreatedFromResId());
			lv.performItemClick(view, row, row);
			Intent intent = started(list, ChosenExerciseActivity.class);
			assertEquals(ViewExercisesActivity.prgmNameList[row], intent.getStringExtra("keyExerciseName"));
			// The tapped row's name and image resource travel as extras to the chosen-exercise
			// screen.
			assertEquals(ViewExercisesActivity.prgmImages[row], intent.getIntExtra("keyExerciseImage", 0));
		}
		list.onBackPressed();
		// Back from the list goes to the main screen.
		started(list, MainActivity.class);
	}

	private static ChosenExerciseActivity chosen(int row) {
		MainActivity main = AppRun.main();
		// Sends the same extras as the list, so a test can open any row directly.
		main.startActivity(new Intent(main, ChosenExerciseActivity.class)
				.putExtra("keyExerciseName", ViewExercisesActivity.prgmNameList[row])
				.putExtra("keyExerciseImage", ViewExercisesActivity.prgmImages[row]));
		return next(main, ChosenExerciseActivity.class);
	}

	@Test
	public void singleExerciseCountsDownAndReturnsToTheList() {
		ChosenExerciseActivity squats = chosen(2);
		assertEquals("squats", text(squats, R.id.textViewExerciseName));
		ImageView image = (ImageView) squats.findViewById(R.id.imageViewExercise);
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
		// With the default difficulty the timer starts at 30.
		assertEquals("30", text(squats, R.id.exerciseTime20));
		tap(squats, R.string.start);
		assertEquals("Done", text(squats, R.id.btnDone10));
		// Ten seconds of clock take the display from 30 to 20; a tap on Done then returns to the
		// list at once.
		idle(10000);
		assertEquals("20", text(squats, R.id.exerciseTime20));
		squats.findViewById(R.id.btnDone10).performClick();
		started(squats, ViewExercisesActivity.class);

		ChosenExerciseActivity plank = chosen(11);
		plank.findViewById(R.id.btnDone10).performClick();
		// Plank: nothing opens by 28 s, and by 31 s the timer has ended and the list is started.
		idle(28000);
		assertNull(shadowOf(plank).getNextStartedActivity());
		idle(3000);
		started(plank, ViewExercisesActivity.class);
		plank.onBackPressed();
		// Back from the exercise returns to the list with exactly CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(plank, ViewExercisesActivity.class).getFlags());
	}

	@Test
	public void singleExerciseTimeFollowsDifficultyOrCustomDuration() {
		// Medium shows 45 and hard 60; a custom 75 with the custom switch on overrides the
		// difficulty.
		int[] difficulty = {R.id.radio_medium, R.id.radio_hard};
		String[] shown = {"45", "60"};
		AppRun.main();
		for (int i = 0; i < 2; i++) {
			SavingData.setDifficulty(difficulty[i]);
			assertEquals(shown[i], text(chosen(0), R.id.exerciseTime20));
		}
		SavingData.setCostumExerciseTime(75);
		SavingData.setCustomExerciseTimeOn(true);
		ChosenExerciseActivity lunges = chosen(0);
		assertEquals("75", text(lunges, R.id.exerciseTime20));
		lunges.findViewById(R.id.btnDone10).performClick();
		// One second after Start the display still reads 75.
		idle(1000);
		assertEquals("75", text(lunges, R.id.exerciseTime20));
	}

	private static ExerciseStartActivity workout() {
		MainActivity main = AppRun.main();
		tap(main, R.string.start_training);
		return next(main, ExerciseStartActivity.class);
	}

	@Test
	public void guidedWorkoutWaitsForStartThenRunsReadyExerciseAndRest() {
		ExerciseStartActivity w = workout();
		assertEquals("Lunges", text(w, R.id.txtExerciseName));
		assertEquals("Start", text(w, R.id.btnDone));
		// Start turns the button to Get Ready; 5.5 s later the exercise runs, with Done and its
		// timer visible.
		w.findViewById(R.id.btnDone).performClick();
		assertEquals("Get Ready", text(w, R.id.btnDone));
		idle(5500);
		assertEquals("Done", text(w, R.id.btnDone));
		assertEquals(View.VISIBLE, w.findViewById(R.id.exerciseTime).getVisibility());
		// Done goes straight into rest, with Skip shown and the progress bar at 9.
		w.findViewById(R.id.btnDone).performClick();
		assertEquals("Rest Time", text(w, R.id.txtExerciseName));
		assertEquals(View.VISIBLE, w.findViewById(R.id.btnSkip).getVisibility());
		assertEquals(9, ((ProgressBar) w.findViewById(R.id.progressBar)).getProgress());
		w.findViewById(R.id.btnSkip).performClick();
		assertEquals("Lunges", text(w, R.id.txtExerciseName));
		assertEquals("Start", text(w, R.id.btnDone));
		// In the default mode the next exercise does not start by itself, even after a minute.
		idle(60000);
		assertEquals("Start", text(w, R.id.btnDone));
	}

	@Test
	public void guidedWorkoutStartsTheNextExerciseByItselfOnMediumST() {
		AppRun.main();
		SavingData.setST(R.id.radio_mediumST);
		ExerciseStartActivity w = workout();
		w.findViewById(R.id.btnDone).performClick();
		// Medium mode: at 52.5 s the name reads Lunges; six more seconds bring Get Ready without a
		// tap, and five more bring Done.
		idle(52500);
		assertEquals("Lunges", text(w, R.id.txtExerciseName));
		idle(6000);
		assertEquals("Get Ready", text(w, R.id.btnDone));
		idle(5000);
		assertEquals("Done", text(w, R.id.btnDone));
	}

	/** Taps Start on each exercise until the finish screen opens; returns how many there were. */
	static int runWorkout(ExerciseStartActivity w) {
		int exercises = 0;
		// peek leaves the recorded start in place for started below to check; each pass taps Start
		// and idles 100 s, long enough for get-ready, exercise and rest.
		while (shadowOf(w).peekNextStartedActivity() == null) {
			assertEquals("Start", text(w, R.id.btnDone));
			w.findViewById(R.id.btnDone).performClick();
			exercises++;
			idle(100000);
		}
		started(w, FinishExerciseActivity.class);
		return exercises;
	}

	@Test
	public void guidedWorkoutRunsTheSavedDifficultysListToTheFinish() {
		AppRun.main();
		int[] difficulty = {R.id.radio_easy, R.id.radio_medium, R.id.radio_hard};
		// The easy, medium and hard workouts hold 11, 12 and 13 exercises.
		int[] exercises = {11, 12, 13};
		for (int i = 0; i < 3; i++) {
			SavingData.setDifficulty(difficulty[i]);
			assertEquals(exercises[i], runWorkout(workout()));
		}
	}

	@Test
	public void backAsksBeforeLeavingTheWorkout() {
		ExerciseStartActivity w = workout();
		w.findViewById(R.id.btnDone).performClick();
		// Back asks first; No keeps the workout running and Yes finishes it.
		w.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(w.isFinishing());
		w.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(w.isFinishing());
		// Six seconds later the button still reads Get Ready, so leaving stopped the 5.5 s
		// get-ready countdown.
		idle(6000);
		assertEquals("Get Ready", text(w, R.id.btnDone));

		SavingData.setST(R.id.radio_mediumST);
		w = workout();
		w.findViewById(R.id.btnDone).performClick();
		idle(52500);
		w.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Medium mode, leaving during rest: seven seconds on, the button still reads Start, so the
		// next exercise was not started by itself.
		idle(7000);
		assertEquals("Start", text(w, R.id.btnDone));
	}

	@Test
	public void zeroRestTimeSkipsTheTimersItWouldRun() throws Exception {
		AppRun.main();
		SavingData.setRestTime(0);
		// The static countDownTimer field is set to null by reflection, so the screen starts with
		// no timer held in it.
		java.lang.reflect.Field timer = ChosenExerciseActivity.class.getDeclaredField("countDownTimer");
		timer.setAccessible(true);
		timer.set(null, null);
		ChosenExerciseActivity squats = chosen(2);
		// With zero rest, Start on a single exercise goes straight back to the list.
		tap(squats, R.string.start);
		started(squats, ViewExercisesActivity.class);
		squats.findViewById(R.id.btnDone10).performClick();
		started(squats, ViewExercisesActivity.class);
		for (int st : new int[] {R.id.radio_testST, R.id.radio_mediumST}) {
			SavingData.setST(st);
			ExerciseStartActivity w = workout();
			w.findViewById(R.id.btnDone).performClick();
			// After 6.5 s the workout waits on Start: the default mode still shows Lunges, while
			// medium has moved on to squats.
			idle(6500);
			assertEquals("Start", text(w, R.id.btnDone));
			assertEquals(st == R.id.radio_testST ? "Lunges" : "squats", text(w, R.id.txtExerciseName));
		}
	}
}
