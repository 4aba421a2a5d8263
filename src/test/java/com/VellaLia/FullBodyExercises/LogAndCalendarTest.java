/*
 * Checks the workout log and the month calendar. Finishing a workout stores today's date, and two
 * workouts on one day still store it once. The calendar screen marks stored days, moves by whole
 * months, and puts each month's first day under its weekday. Dates are compared as yyyy-MM-dd
 * strings in the US locale, the same pattern the adapter formats its cells with, so stored values,
 * adapter items and expected values match as plain strings.
 */
package com.VellaLia.FullBodyExercises;

import static com.VellaLia.FullBodyExercises.AppRun.next;
import static com.VellaLia.FullBodyExercises.AppRun.started;
import static com.VellaLia.FullBodyExercises.AppRun.tap;
import static com.VellaLia.FullBodyExercises.AppRun.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.data.CalendarAdapter;
import com.example.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LogAndCalendarTest {

	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	/**
	 * Same pattern as the calendar title, for example "September 2026".
	 */
	private static final SimpleDateFormat TITLE = new SimpleDateFormat("MMMM yyyy", Locale.US);

	/**
	 * Opens the adapter, reads the second column of every row and closes it again, so callers pass
	 * a DBAdapter that is not open.
	 */
	private static ArrayList<String> storedDates(DBAdapter db) {
		ArrayList<String> dates = new ArrayList<String>();
		Cursor c = db.open().getAllDate();
		while (c.moveToNext()) {
			dates.add(c.getString(1));
		}
		db.close();
		return dates;
	}

	@Test
	public void finishLogsTodayOnceAndLeadsBackToMenuOrList() {
		MainActivity main = AppRun.main();
		String today = DAY.format(Calendar.getInstance().getTime());
		// Two full runs on the same day must still leave a single stored date.
		for (int run = 0; run < 2; run++) {
			tap(main, R.string.start_training);
			ExerciseStartActivity workout = next(main, ExerciseStartActivity.class);
			WorkoutJobsTest.runWorkout(workout);
			// runWorkout already took the workout's recorded start of the finish screen, so it is
			// started again here for next to find.
			workout.startActivity(new Intent(workout, FinishExerciseActivity.class));
			FinishExerciseActivity finish = next(workout, FinishExerciseActivity.class);
			assertEquals(main.getString(R.string.finish_exercise_text), text(finish, R.id.textViewFinishMessage));
			tap(finish, R.string.menu);
			Intent menu = started(finish, MainActivity.class);
			// Menu must come back with exactly CLEAR_TOP, so the screens above the existing main
			// screen are cleared.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
			finish.onBackPressed();
			started(finish, ViewExercisesActivity.class);
		}
		ArrayList<String> expected = new ArrayList<String>();
		expected.add(today);
		assertEquals(expected, storedDates(new DBAdapter(main)));
	}

	/**
	 * Finds the cell that holds date, builds a fresh view for it and returns the marker's
	 * visibility; fails if the month on show has no such cell.
	 */
	private static int markerAt(CalendarView calendar, String date) {
		CalendarAdapter adapter = calendar.adapter;
		GridView grid = (GridView) calendar.findViewById(R.id.gridview);
		for (int i = 0; i < adapter.getCount(); i++) {
			if (date.equals(adapter.getItem(i))) {
				return adapter.getView(i, null, grid).findViewById(R.id.date_icon).getVisibility();
			}
		}
		throw new AssertionError(date + " is not shown");
	}

	@Test
	public void calendarMarksWorkoutDaysAndMovesByMonths() {
		MainActivity main = AppRun.main();
		GregorianCalendar now = new GregorianCalendar();
		// The first day of this month and of the next are the two stored workout days.
		now.set(Calendar.DAY_OF_MONTH, 1);
		String first = DAY.format(now.getTime());
		now.add(Calendar.MONTH, 1);
		String nextFirst = DAY.format(now.getTime());
		// The second day of next month: the first eight characters, "yyyy-MM-", are the same as in
		// nextFirst.
		String nextSecond = nextFirst.substring(0, 8) + "02";
		DBAdapter db = new DBAdapter(main).open();
		db.insertDate(first);
		db.insertDate(nextFirst);
		db.close();

		tap(main, R.string.calendar);
		CalendarView calendar = next(main, CalendarView.class);
		// Moves now back to the current month, the one the calendar opens on.
		now.add(Calendar.MONTH, -1);
		assertEquals(TITLE.format(now.getTime()), text(calendar, R.id.title));
		assertEquals(View.VISIBLE, markerAt(calendar, first));
		calendar.findViewById(R.id.next).performClick();
		// Lets queued main-thread work run before the next month's markers are read.
		AppRun.idle(0);
		assertEquals(View.VISIBLE, markerAt(calendar, nextFirst));
		assertEquals(View.INVISIBLE, markerAt(calendar, nextSecond));
		for (int i = 0; i < 12; i++) {
			calendar.findViewById(R.id.previous).performClick();
		}
		// One step forward and then twelve back leave the calendar eleven months before the
		// current month.
		now.add(Calendar.MONTH, -11);
		assertEquals(TITLE.format(now.getTime()), text(calendar, R.id.title));
	}

	@Test
	public void monthStepsFromTheLastDaysOfAMonthSkipNoMonth() {
		MainActivity main = AppRun.main();
		tap(main, R.string.calendar);
		CalendarView calendar = next(main, CalendarView.class);
		// Puts the held month on a 31st, so a step has to land in a neighbouring month that has
		// fewer days; the title is checked right after each click.
		calendar.month.set(2027, Calendar.JANUARY, 31);
		calendar.findViewById(R.id.next).performClick();
		assertEquals("February 2027", text(calendar, R.id.title));
		calendar.month.set(2027, Calendar.MARCH, 31);
		calendar.findViewById(R.id.previous).performClick();
		assertEquals("February 2027", text(calendar, R.id.title));
		// The same check across the year boundary, in both directions.
		calendar.month.set(2026, Calendar.DECEMBER, 31);
		calendar.findViewById(R.id.next).performClick();
		assertEquals("January 2027", text(calendar, R.id.title));
		calendar.findViewById(R.id.previous).performClick();
		assertEquals("December 2026", text(calendar, R.id.title));
	}

	@Test
	public void calendarCellsPutTheFirstDayUnderItsWeekdayAndMarkItems() {
		// 1 September 2026 is a Tuesday; with Sunday first, (3 - 1 + 7) % 7 = 2 blank cells, then
		// 30 days.
		GregorianCalendar september = new GregorianCalendar(2026, Calendar.SEPTEMBER, 17);
		september.setFirstDayOfWeek(Calendar.SUNDAY);
		CalendarAdapter adapter = new CalendarAdapter(AppRun.main(), september);
		assertEquals(2 + 30, adapter.getCount());
		assertEquals("", adapter.getItem(1));
		assertEquals("2026-09-01", adapter.getItem(2));
		assertEquals("2026-09-30", adapter.getItem(31));
		// 1 February 2028 is a Tuesday; with Monday first, (3 - 2 + 7) % 7 = 1 blank cell, and
		// 2028 is a leap year, so position 29 is the 29th.
		september.setFirstDayOfWeek(Calendar.MONDAY);
		september.set(2028, Calendar.FEBRUARY, 10);
		adapter.refreshDays();
		assertEquals(1 + 29, adapter.getCount());
		assertEquals("2028-02-01", adapter.getItem(1));
		ArrayList<String> items = new ArrayList<String>();
		items.add("2028-02-29");
		adapter.setItems(items);
		GridView grid = new GridView(AppRun.main());
		View last = adapter.getView(29, null, grid);
		assertEquals("29", ((TextView) last.findViewById(R.id.date)).getText().toString());
		assertEquals(View.VISIBLE, last.findViewById(R.id.date_icon).getVisibility());
		assertEquals(View.INVISIBLE, adapter.getView(28, null, grid).findViewById(R.id.date_icon).getVisibility());
		// Position 0 is a blank cell; its empty date is not among the items, so its marker stays
		// hidden.
		assertEquals(View.INVISIBLE, adapter.getView(0, null, grid).findViewById(R.id.date_icon).getVisibility());
	}
}
