/*
 * Shows a month grid with a banner ad and marks dates read from the database. On create, and again
 * after each previous/next click, `calendarUpdater` is posted to the handler; it reads column 1 of
 * every row from `db.getAllDate()` as a string and hands the list to the adapter. The month
 * controls move `month` to the first day of the adjacent month, then `refreshCalendar` rebuilds
 * the adapter's days, reposts the updater and rewrites the "MMMM yyyy" title. `month` is the same
 * instance given to the adapter at construction and is changed in place.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.data.CalendarAdapter;
import com.example.database.DBAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarView extends Activity {
	private AdView mAdView;

private DBAdapter db;

public GregorianCalendar month, itemmonth;// calendar instances.
public CalendarAdapter adapter;// adapter instance
public Handler handler;// for grabbing some event values for showing the dot
						// marker.
public ArrayList items; // container to store calendar items which needs
						// showing the event marker

@Override
public void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	setContentView(R.layout.calendar);
		// Look up the AdView as a resource and load a request.
	    mAdView = findViewById(R.id.adViewad);
        AdRequest adReques = new AdRequest.Builder()
        		.build();
        mAdView.loadAd(adReques);
	db = new DBAdapter(this);
	// Changes the default locale for the whole process, not just this screen, before the title is
	// formatted.
	Locale.setDefault(Locale.US);
	month = (GregorianCalendar) GregorianCalendar.getInstance();
	// Cloned so that advancing `itemmonth` in the updater never moves the displayed `month`.
	itemmonth = (GregorianCalendar) month.clone();
	items = new ArrayList();

	adapter = new CalendarAdapter(this, month);

	GridView gridview = findViewById(R.id.gridview);
	gridview.setAdapter(adapter);

	handler = new Handler();
	// Posting queues the first date load on this thread's message queue, so it runs after
	// `onCreate` returns.
	handler.post(calendarUpdater);

	TextView title = findViewById(R.id.title);
	title.setText(DateFormat.format("MMMM yyyy",
			month));

	RelativeLayout previous = findViewById(R.id.previous);

	previous.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setPreviousMonth();
			refreshCalendar();
		}
	});

	RelativeLayout next = findViewById(R.id.next);
	next.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setNextMonth();
			refreshCalendar();

		}
	});

}

protected void setNextMonth() {
	// The month is compared with the calendar's own maximum; in December (11) the year goes up and
	// the month wraps to January.
	if (month.get(GregorianCalendar.MONTH) == month
			.getActualMaximum(GregorianCalendar.MONTH)) {
		// Day 1 is set in both branches so the month step cannot overflow; from January 31, adding
		// a month while keeping day 31 would land in March.
		month.set((month.get(GregorianCalendar.YEAR) + 1),
				month.getActualMinimum(GregorianCalendar.MONTH), 1);
	} else {
		month.set(month.get(GregorianCalendar.YEAR),
				month.get(GregorianCalendar.MONTH) + 1, 1);
	}

}

protected void setPreviousMonth() {
	// Mirrors `setNextMonth`: from January the year goes down and the month wraps to December,
	// again on day 1.
	if (month.get(GregorianCalendar.MONTH) == month
			.getActualMinimum(GregorianCalendar.MONTH)) {
		month.set((month.get(GregorianCalendar.YEAR) - 1),
				month.getActualMaximum(GregorianCalendar.MONTH), 1);
	} else {
		month.set(month.get(GregorianCalendar.YEAR),
				month.get(GregorianCalendar.MONTH) - 1, 1);
	}

}

public void refreshCalendar() {
	TextView title = findViewById(R.id.title);

	// Days are rebuilt only after `month` has been moved by the click handler, so the click
	// handlers must change the month before calling this.
	adapter.refreshDays();
	adapter.notifyDataSetChanged();
	// The date markers are reloaded on every refresh, so rows added to the database appear after
	// the next month change.
	handler.post(calendarUpdater); // generate some calendar items

	title.setText(DateFormat.format("MMMM yyyy", month));
}

public Runnable calendarUpdater = new Runnable() {

	@Override
	public void run() {
		// Cleared first so repeated runs replace the marker list instead of adding duplicate
		// dates.
		items.clear();

		// Fill the items with every date stored in the database
		ArrayList itemvalue = getAllDates();
		for (int i = 0; i < itemvalue.size(); i++) {

			itemmonth.add(GregorianCalendar.DATE, 1);
			items.add(itemvalue.get(i));
		}
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}
};

private ArrayList getAllDates() {
	ArrayList datesResult = new ArrayList();
	db.open();

	Cursor c = db.getAllDate();

	// `moveToFirst` is false on an empty cursor, so no rows gives an empty list.
	if (c.moveToFirst()) {
		do {
			datesResult.add(c.getString(1));
		} while (c.moveToNext());
	}
	// The cursor is closed before the database so its rows are released while the connection is
	// still open.
	c.close();
	db.close();

	return datesResult;
}

}
