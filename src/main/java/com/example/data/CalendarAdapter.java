package com.example.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VellaLia.FullBodyExercises.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The cells of one month for a 7-column grid: blank cells until the first day stands under its
 * weekday, then one cell per day, each holding its "yyyy-MM-dd" date. A day whose date is among
 * the items shows the marker.
 */
public class CalendarAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final GregorianCalendar month;
	private final ArrayList<String> days = new ArrayList<String>();
	private ArrayList items = new ArrayList();

	public CalendarAdapter(Context context, GregorianCalendar month) {
		inflater = LayoutInflater.from(context);
		this.month = month;
		refreshDays();
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	/**
	 * Rebuilds the cells from the month that the calendar holds now.
	 */
	public void refreshDays() {
		days.clear();
		GregorianCalendar day = (GregorianCalendar) month.clone();
		day.set(GregorianCalendar.DAY_OF_MONTH, 1);
		int blanks = (day.get(GregorianCalendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
		for (int i = 0; i < blanks; i++) {
			days.add("");
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		int last = day.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		for (int i = 1; i <= last; i++) {
			day.set(GregorianCalendar.DAY_OF_MONTH, i);
			days.add(df.format(day.getTime()));
		}
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView != null ? convertView
				: inflater.inflate(R.layout.calendar_item, parent, false);
		String date = days.get(position);
		TextView dayView = (TextView) cell.findViewById(R.id.date);
		dayView.setText(date.isEmpty() ? "" : String.valueOf(Integer.parseInt(date.substring(8))));
		cell.findViewById(R.id.date_icon).setVisibility(
				items.contains(date) ? View.VISIBLE : View.INVISIBLE);
		return cell;
	}
}
