/*
 * Drives each settings row from the main menu and checks what it saves and what other screens then
 * do with it: the notice text, a daily reminder alarm with its notification, the difficulty and
 * next-exercise modes, and the custom exercise and rest durations with their plus and minus
 * limits. Saved values are read back through SavingData and by reopening the screen. Rows are
 * opened by index, so these tests rely on the row order: 0 notice, 1 reminder, 2 difficulty, 3
 * next-exercise mode, 4 exercise duration, 5 rest duration, 6 rate.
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

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.example.data.MyReceiver;
import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * Each call starts a new MainActivity, so every row opened comes from a freshly built settings
	 * screen.
	 */
	private static SettingsActivity settings() {
		MainActivity main = AppRun.main();
		tap(main, R.string.settings);
		return next(main, SettingsActivity.class);
	}

	private static void tapRow(SettingsActivity settings, int row) {
		ListView lv = (ListView) settings.findViewById(R.id.listView);
		// Clicks through the list's own item listener, with a newly built row view and the
		// position as the id.
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
	}

	/** Opens a row of the settings list from the main menu. */
	private static <T extends Activity> T row(int row, Class<T> type) {
		SettingsActivity settings = settings();
		tapRow(settings, row);
		return next(settings, type);
	}

	@Test
	public void settingsRowsOpenTheirScreensAndRateTheApp() {
		SettingsActivity settings = settings();
		ListView lv = (ListView) settings.findViewById(R.id.listView);
		// Seven rows; the last one, the rate row, carries the star icon.
		assertEquals(7, lv.getAdapter().getCount());
		ImageView icon = (ImageView) lv.getAdapter().getView(6, null, lv).findViewById(R.id.imageView1);
		assertEquals(R.drawable.star, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Screens for rows 0 to 5, in order; row 6 starts no screen of the app.
		Class<?>[] screens = {ChangeRestTimeActivity.class, SetReminderActivity.class, DifficultyActivity.class,
				st.class, Set_Exercise_Time.class, cRestTime.class};
		for (int i = 0; i < screens.length; i++) {
			tapRow(settings, i);
			started(settings, screens[i]);
		}
		// With activity checks off, the first tap records the store-app link as started.
		tapRow(settings, 6);
		assertEquals(Uri.parse("market://details?id=com.VellaLia.FullBodyExercises"),
				shadowOf(settings).getNextStartedActivity().getData());

		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=com.VellaLia.FullBodyExercises"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checks on, only the web address has an activity that resolves it, so the
		// second tap has to end on the web page address.
		shadowOf(settings.getApplication()).checkActivities(true);
		tapRow(settings, 6);
		assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
	}

	@Test
	public void noticeShowsScrollableTextAndCloses() {
		ChangeRestTimeActivity notice = row(0, ChangeRestTimeActivity.class);
		assertEquals(notice.getString(R.string.notice_text), text(notice, R.id.textView2));
		assertTrue(((android.widget.TextView) notice.findViewById(R.id.textView2)).getMovementMethod()
				instanceof ScrollingMovementMethod);
		tap(notice, R.string.close);
		assertTrue(notice.isFinishing());
	}

	@Test
	public void reminderSetsADailyAlarmThatPostsTheNotificationAndCanBeTurnedOff() {
		Calendar now = Calendar.getInstance();
		ShadowAlarmManager alarms = null;
		// One time two minutes back and one two minutes ahead: either way the alarm must fall
		// after now, within a day, at the picked hour and minute.
		for (int minutes : new int[] {-2, 2}) {
			Calendar pick = (Calendar) now.clone();
			pick.add(Calendar.MINUTE, minutes);
			SetReminderActivity reminder = row(1, SetReminderActivity.class);
			TimePicker picker = (TimePicker) reminder.findViewById(R.id.timePicker);
			picker.setCurrentHour(pick.get(Calendar.HOUR_OF_DAY));
			picker.setCurrentMinute(pick.get(Calendar.MINUTE));
			((ToggleButton) reminder.findViewById(R.id.toggleButton)).setChecked(true);
			tap(reminder, R.string.save);
			assertTrue(reminder.isFinishing());

			alarms = shadowOf((AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE));
			// Saving a second time still leaves one scheduled alarm, so the new one replaces the
			// old.
			assertEquals(1, alarms.getScheduledAlarms().size());
			ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
			assertEquals(MyReceiver.class.getName(),
					shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
			// A picked time already passed today has to move to tomorrow to stay after now.
			assertTrue(alarm.triggerAtTime > now.getTimeInMillis());
			assertTrue(alarm.triggerAtTime <= now.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
			Calendar trigger = Calendar.getInstance();
			trigger.setTimeInMillis(alarm.triggerAtTime);
			assertEquals(pick.get(Calendar.HOUR_OF_DAY), trigger.get(Calendar.HOUR_OF_DAY));
			assertEquals(pick.get(Calendar.MINUTE), trigger.get(Calendar.MINUTE));

			SetReminderActivity reopened = row(1, SetReminderActivity.class);
			assertTrue(((ToggleButton) reopened.findViewById(R.id.toggleButton)).isChecked());
			TimePicker shown = (TimePicker) reopened.findViewById(R.id.timePicker);
			assertEquals(pick.get(Calendar.HOUR_OF_DAY), (int) shown.getCurrentHour());
			assertEquals(pick.get(Calendar.MINUTE), (int) shown.getCurrentMinute());
			// The saved time text uses the screen's TIME_FORMAT in the US locale.
			assertEquals(new java.text.SimpleDateFormat(SetReminderActivity.TIME_FORMAT, java.util.Locale.US)
					.format(pick.getTime()), SavingData.getReminderTime());
		}

		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// The alarm's operation targets MyReceiver; idle lets the fired broadcast run before the
		// notification is read.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		idle(0);
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(app.getString(R.string.content_text_notification), n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(app.getString(R.string.ticker_text_notification), n.tickerText);
		assertEquals(R.drawable.icon, n.icon);
		// Tapping the notification opens MainActivity.
		assertEquals(MainActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		SetReminderActivity off = row(1, SetReminderActivity.class);
		((ToggleButton) off.findViewById(R.id.toggleButton)).setChecked(false);
		tap(off, R.string.save);
		// Saving with the toggle off cancels the alarm and is stored, so the reopened screen shows
		// it off.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertFalse(((ToggleButton) row(1, SetReminderActivity.class).findViewById(R.id.toggleButton)).isChecked());
	}

	/** Checks a choice on a radio screen and taps Save or Cancel. */
	private static void choose(int row, Class<? extends Activity> type, int group, int checked, int button) {
		// Each call opens the screen afresh from the main menu.
		Activity screen = row(row, type);
		((RadioGroup) screen.findViewById(group)).check(checked);
		tap(screen, button);
		assertTrue(screen.isFinishing());
	}

	/**
	 * Id of the checked radio button on a newly opened screen.
	 */
	private static int shown(int row, Class<? extends Activity> type, int group) {
		return ((RadioGroup) row(row, type).findViewById(group)).getCheckedRadioButtonId();
	}

	@Test
	public void difficultyIsShownSavedOrLeftAndSwitchesTheCustomDurationOff() {
		int group = R.id.radioGroupDifficulty;
		// Easy is the default before anything is saved.
		assertEquals(R.id.radio_easy, shown(2, DifficultyActivity.class, group));
		for (int difficulty : new int[] {R.id.radio_hard, R.id.radio_medium, R.id.radio_easy}) {
			// The custom duration is switched on before every save, so each difficulty saved is
			// shown to switch it off again.
			SavingData.setCustomExerciseTimeOn(true);
			choose(2, DifficultyActivity.class, group, difficulty, R.string.save);
			assertEquals(difficulty, shown(2, DifficultyActivity.class, group));
			assertFalse(SavingData.getCustomExerciseTimeOn());
		}
		// Cancel keeps the last saved value, easy.
		choose(2, DifficultyActivity.class, group, R.id.radio_hard, R.string.cancel);
		assertEquals(R.id.radio_easy, SavingData.getDifficulty());
	}

	@Test
	public void nextExercisesModeIsShownAndSaved() {
		int group = R.id.radioGroupST;
		// radio_testST is the default; the test ends on it again to show it is saved, not only the
		// default.
		assertEquals(R.id.radio_testST, shown(3, st.class, group));
		choose(3, st.class, group, R.id.radio_mediumST, R.string.save);
		assertEquals(R.id.radio_mediumST, shown(3, st.class, group));
		choose(3, st.class, group, R.id.radio_testST, R.string.save);
		assertEquals(R.id.radio_testST, SavingData.getST());
	}

	/** Steps the duration screen's field with its plus and minus buttons, as the checks say. */
	private static void stepWithinBounds(Activity screen, int field, int plus, int minus, int max) {
		EditText number = (EditText) screen.findViewById(field);
		// The field starts at 30 and plus and minus step by one; plus at max and minus at 0 leave
		// the value as it is, and plus on an empty field gives 1.
		assertEquals("30", number.getText().toString());
		screen.findViewById(plus).performClick();
		assertEquals("31", number.getText().toString());
		screen.findViewById(minus).performClick();
		screen.findViewById(minus).performClick();
		assertEquals("29", number.getText().toString());
		number.setText(String.valueOf(max));
		screen.findViewById(plus).performClick();
		assertEquals(String.valueOf(max), number.getText().toString());
		number.setText("0");
		screen.findViewById(minus).performClick();
		assertEquals("0", number.getText().toString());
		number.setText("");
		screen.findViewById(plus).performClick();
		assertEquals("1", number.getText().toString());
		number.setText("");
		// Saving an empty field writes 0 into it and keeps the screen open.
		tap(screen, R.string.save);
		assertEquals("0", number.getText().toString());
		assertFalse(screen.isFinishing());
	}

	/** Saves a duration on its screen, which closes, and checks that the reopened screen shows it. */
	private static void saveAndReopen(int row, Class<? extends Activity> type, int field, int seconds) {
		// Each open goes through the main menu again, so the value shown afterwards comes from
		// what was saved.
		Activity screen = row(row, type);
		((EditText) screen.findViewById(field)).setText(String.valueOf(seconds));
		tap(screen, R.string.save);
		assertTrue(screen.isFinishing());
		assertEquals(String.valueOf(seconds), text(row(row, type), field));
	}

	@Test
	public void exerciseDurationIsSteppedSavedAndUsedByTheTimers() {
		Set_Exercise_Time duration = row(4, Set_Exercise_Time.class);
		// The exercise duration tops out at 90; the rest duration below tops out at 99.
		stepWithinBounds(duration, R.id.exteditTextNumber, R.id.extbuttonPlus, R.id.extbuttonMinus, 90);
		// Cancel leaves the custom exercise time off.
		tap(duration, R.string.cancel);
		assertFalse(SavingData.getCustomExerciseTimeOn());

		// Two saves in a row show that the second overwrites the first; the last value, 45, is
		// used below.
		for (int seconds : new int[] {10, 45}) {
			saveAndReopen(4, Set_Exercise_Time.class, R.id.exteditTextNumber, seconds);
		}
		assertTrue(SavingData.getCustomExerciseTimeOn());
		MainActivity main = AppRun.main();
		tap(main, R.string.exercises);
		ViewExercisesActivity list = next(main, ViewExercisesActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.listView);
		// Row 3's screen shows the custom 45 instead of the difficulty's time.
		lv.performItemClick(null, 3, 3);
		assertEquals("45", text(next(list, ChosenExerciseActivity.class), R.id.exerciseTime20));

		tap(main, R.string.start_training);
		ExerciseStartActivity workout = next(main, ExerciseStartActivity.class);
		workout.findViewById(R.id.btnDone).performClick();
		// 5.5 s of get-ready plus 43 s of the 45 s exercise: the button still reads Done; 3 s
		// later the rest has begun.
		idle(5500 + 43000);
		assertEquals("Done", text(workout, R.id.btnDone));
		idle(3000);
		assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
	}

	@Test
	public void restDurationIsSteppedSavedAndUsedByTheWorkoutsRest() {
		cRestTime rest = row(5, cRestTime.class);
		stepWithinBounds(rest, R.id.editTextNumber, R.id.buttonPlus, R.id.buttonMinus, 99);
		tap(rest, R.string.cancel);
		assertFalse(SavingData.getCustomRestTimeOn());

		for (int seconds : new int[] {99, 5}) {
			// 99 and then 5: the 5 s rest is used by the workout below.
			saveAndReopen(5, cRestTime.class, R.id.editTextNumber, seconds);
		}
		MainActivity main = AppRun.main();
		tap(main, R.string.start_training);
		ExerciseStartActivity workout = next(main, ExerciseStartActivity.class);
		workout.findViewById(R.id.btnDone).performClick();
		idle(5500);
		// Done ends the exercise at once; 4 s into the 5 s rest it is still resting, and by 6 s
		// the next exercise waits on Start.
		workout.findViewById(R.id.btnDone).performClick();
		idle(4000);
		assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
		idle(2000);
		assertEquals("Start", text(workout, R.id.btnDone));
		// The rest ended without opening any screen.
		assertNull(shadowOf(workout).getNextStartedActivity());
	}
}
