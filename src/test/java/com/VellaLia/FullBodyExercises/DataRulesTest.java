/*
 * Checks three data rules without any screen. FitnessExercise hands out its exercises in list
 * order and wraps. The date store keeps one row per day and reports false for rows that are gone.
 * The min-max input filter turns away typing that would leave the 0 to 90 range.
 */
package com.VellaLia.FullBodyExercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import android.text.SpannedString;

import com.example.data.Exercise;
import com.example.data.InputFilterMinMax;
import com.example.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

	@Test
	public void fitnessExerciseCyclesFromTheFirstAndWraps() {
		Exercise[] list = {new Exercise("a", "a", 1), new Exercise("b", "b", 2), new Exercise("c", "c", 3)};
		FitnessExercise exercises = new FitnessExercise(list);
		assertEquals(3, exercises.nbrOfExercises());
		for (int i = 0; i < 7; i++) {
			// Seven calls over three exercises: the 4th and 7th calls return list[0] again, so the
			// cycle restarts after the last exercise.
			assertSame(list[i % 3], exercises.nextExercise());
		}
	}

	@Test
	public void datesAreStoredOncePerDayAndCanBeReadUpdatedAndDeleted() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		long first = db.insertDate("2026-12-17");
		long second = db.insertDate("2026-12-18");
		assertTrue(first > 0 && second > first);
		// A day that is already stored gives -1 instead of a new row id, so the count stays at 2.
		assertEquals(-1, db.insertDate("2026-12-18"));
		assertEquals(2, db.getAllDate().getCount());

		Cursor c = db.getDate(second);
		assertEquals("2026-12-18", c.getString(1));
		assertTrue(db.updateDate(first, "2026-12-16"));
		assertEquals("2026-12-16", db.getDate(first).getString(1));
		assertEquals(-1, db.insertDate("2026-12-16"));
		assertTrue(db.deleteDate(first));
		// A second delete, or an update of the deleted id, reports false.
		assertFalse(db.deleteDate(first));
		assertFalse(db.updateDate(first, "2026-12-15"));
		assertEquals(1, db.getAllDate().getCount());
		// The day that was updated away and deleted can be stored again, and it gets an id above
		// second.
		assertTrue(db.insertDate("2026-12-16") > second);
		db.close();
	}

	@Test
	public void inputFilterKeepsTypingInsideTheRangeOnly() {
		InputFilterMinMax filter = new InputFilterMinMax("0", "90");
		assertNull(filter.filter("5", 0, 1, new SpannedString("4"), 1, 1));
		// Typing 1 after the 9 would make 91, above 90, so the filter returns an empty string to
		// drop it; typed before the 9 it makes 19, and null keeps it.
		assertEquals("", filter.filter("1", 0, 1, new SpannedString("9"), 1, 1));
		assertNull(filter.filter("1", 0, 1, new SpannedString("9"), 0, 0));
		// Replacing all of 95 with 5 leaves 5, which is kept; a lone minus sign is refused.
		assertNull(filter.filter("5", 0, 1, new SpannedString("95"), 0, 2));
		assertEquals("", filter.filter("-", 0, 1, new SpannedString(""), 0, 0));
	}
}
