/*
 * Reads and writes app settings in the shared preferences file named PREFS_NAME, reached through
 * the static mainActivity. That field must be set before any method runs, or every call throws a
 * NullPointerException. Getters return the stored value, or a default constant when the key is
 * absent. Setters commit synchronously. The settings are difficulty and ST choices stored as radio
 * button ids, a reminder time and switch, and rest and exercise times with flags saying whether
 * custom values are on.
 */
package com.example.data;

import android.content.SharedPreferences;

import com.VellaLia.FullBodyExercises.MainActivity;
import com.VellaLia.FullBodyExercises.R;

public class SavingData {

	public static final String PREFS_NAME = "MyPrefsFile";

	public static MainActivity mainActivity;
	
	/**
	 * The default values are view ids, so the stored difficulty and ST values are radio button
	 * ids.
	 */
	private static final int defValueDifficulty = R.id.radio_easy;
	private static final int defValueST=R.id.radio_testST;
	/**
	 * Both rest defaults are 30. getRestTime and setRestTime use defaultRestTime, and the custom
	 * pair uses dcRestTime.
	 */
	private static final int defaultRestTime = 30;
	private static final int dcRestTime = 30;//dc = default constant
	private static final int dcExerciseTime=30;
	/**
	 * These are the defaults for the custom rest and custom exercise switches, so both read as off
	 * until they are set.
	 */
	private static final boolean bool=false;
	private static final boolean Extbool=false;


	public static int getDifficulty() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getInt("difficultyState", defValueDifficulty);
	}
	
	public static int getST() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getInt("STState", defValueST);
	}

	public static boolean getReminderState() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getBoolean("reminderstate", false);
	}

	public static String getReminderTime() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		// Returns null until setReminder has stored a time.
		return savedData.getString("remindertime", null);
	}

	public static int getRestTime() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getInt("resttime", defaultRestTime);
	}
	
	/**
	 * The key is spelled Costumresttime, and any other reader or writer must use that exact
	 * string.
	 */
	public static int getCostumRestTime() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getInt("Costumresttime", dcRestTime);
	}
	
	public static void setDifficulty(int id) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		SharedPreferences.Editor editor = savedData.edit();
		editor.putInt("difficultyState", id);
		// commit writes synchronously on the calling thread; the success flag it returns is not
		// used here.
		editor.commit();
	}
	
	public static void setST(int id) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		SharedPreferences.Editor editor = savedData.edit();
		editor.putInt("STState", id);
		editor.commit();
	}

	/**
	 * The time and the on/off state go into one editor, so a single commit stores both together.
	 */
	public static void setReminder(String timeInString, boolean state) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		SharedPreferences.Editor editor = savedData.edit();
		editor.putString("remindertime", timeInString);

		editor.putBoolean("reminderstate", state);

		editor.commit();
	}

	/**
	 * saves the rest time only if it is different than it current value.
	 * @param restTime
	 */
	public static void setRestTime(int restTime) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		// The comparison uses the same default as getRestTime. With nothing saved, passing 30
		// writes nothing, and a later read still returns 30.
		if (savedData.getInt("resttime", defaultRestTime) != restTime) {
			SharedPreferences.Editor editor = savedData.edit();
			editor.putInt("resttime", restTime);
			editor.commit();
		}
	}
	/**
	 * saves the costum rest time only if it is different than it current value.
	 * @param costumRestTime
	 */
	public static void setCostumRestTime(int costumRestTime) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		if (savedData.getInt("Costumresttime", dcRestTime) != costumRestTime) {
			SharedPreferences.Editor editor = savedData.edit();
			editor.putInt("Costumresttime", costumRestTime);
			editor.commit();
		}
	}

	public static void setCustomRestTimeOn(boolean bool) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		SharedPreferences.Editor editor = savedData.edit();
		// The key boostate holds the custom rest time switch; the exercise time switch uses
		// Extboostate.
		editor.putBoolean("boostate", bool);
		editor.commit();
	}

	public static boolean getCustomRestTimeOn() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getBoolean("boostate", SavingData.bool);
	}
	
	public static int getCostumExerciseTime() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getInt("CostumExercisetime", dcExerciseTime);//default exercise time constant
	}
	
	/**
	 * saves the costum exercise time only if it is different than it current from the value.
	 * @param costumExerciseTime
	 */
	public static void setCostumExerciseTime(int costumExerciseTime) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		if (savedData.getInt("CostumExercisetime", dcExerciseTime) !=costumExerciseTime ) {
			SharedPreferences.Editor editor = savedData.edit();
			editor.putInt("CostumExercisetime", costumExerciseTime);
			editor.commit();
		}
	}

	public static void setCustomExerciseTimeOn(boolean bool) {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		SharedPreferences.Editor editor = savedData.edit();
		editor.putBoolean("Extboostate", bool);
		editor.commit();
	}

	public static boolean getCustomExerciseTimeOn() {

		SharedPreferences savedData = mainActivity.getSharedPreferences(
				PREFS_NAME, 0);
		return savedData.getBoolean("Extboostate", SavingData.Extbool);
	}
}
