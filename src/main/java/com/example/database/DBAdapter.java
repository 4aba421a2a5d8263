/*
 * Stores exercise dates in a local SQLite table where each date is unique and gets an
 * autoincrement id. DBAdapter wraps a SQLiteOpenHelper: callers construct it, call open() to get a
 * writable handle, then insert, query, update or delete rows by id, and finally close().
 */
package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {

	// THE DATABASE
	static final String DATABASE_CREATE = "create table dates (id integer primary key autoincrement, "
			+ "date text not null unique);";

	static final String TAG = "DBAdapter";

	/**
	 * Opens the database "ExerciseDateDB" at version 1. onCreate runs when the file is first made,
	 * and onUpgrade runs when the stored version is lower.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, "ExerciseDateDB", null, 1);
		}

		public void onCreate(SQLiteDatabase db) {

			try {

				db.execSQL(DATABASE_CREATE);

			} catch (SQLException e) {

			}
		}

		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");

			// Dropping before recreating loses every stored date whenever the version number
			// rises.
			db.execSQL("DROP TABLE IF EXISTS dates");

			onCreate(db);

		}
	}

	DatabaseHelper DBHelper;
	final Context context;
	/**
	 * Stays null until open(), so each data method needs open() called first.
	 */
	SQLiteDatabase db;

	// Constructor
	public DBAdapter(Context context) {
		this.context = context;
		DBHelper = new DatabaseHelper(this.context);
	}

	// A function to close
	public void close() {
		DBHelper.close();
	}

	// insert a date into the database
	public long insertDate(String d) {
		ContentValues iTestContent = new ContentValues();

		iTestContent.put("date", d);

		// Returns the new row id, or -1 if the insert fails, for example when the same date text
		// is already stored.
		return db.insert("dates", null, iTestContent);
	}

	public boolean deleteDate(long rowIndex) {
		// True only when a row with that id existed and was removed.
		return db.delete("dates", "id=" + rowIndex, null) > 0;
	}

	// Get all dates
	public Cursor getAllDate() {
		return db.query("dates", new String[] { "id", "date" }, null, null,
				null, null, null);
	}

	// Get a date
	public Cursor getDate(long rowIndex) throws SQLException {
		Cursor iGetCursor = db.query(true, "dates", new String[] { "id",
				"date" }, "id= " + rowIndex, null, null, null, null, null);

		if (iGetCursor != null) {
			// Puts the cursor on the matching row. With no match the cursor is empty and
			// moveToFirst returns false.
			iGetCursor.moveToFirst();
		}
		return iGetCursor;
	}

	// update a date
	public boolean updateDate(long rowIndex, String name) {
		ContentValues iUpdateTestContent = new ContentValues();

		iUpdateTestContent.put("date", name);

		return db.update("dates", iUpdateTestContent, "id=" + rowIndex, null) > 0;
	}

	// Open the database connection
	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

}
