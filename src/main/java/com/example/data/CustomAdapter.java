/*
 * Feeds a list one row per entry of names, with the image resource at the same index beside each
 * name. A recycled row from the list is reused instead of inflating a new one, so getView sets
 * both the text and the image every time.
 */
package com.example.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.VellaLia.FullBodyExercises.R;

/**
 * One row per name: the image of the same index beside the name.
 */
public class CustomAdapter extends BaseAdapter {

	private final String[] names;
	/**
	 * Parallel to names: getCount uses names.length and getView reads images at the same position,
	 * so images needs at least as many entries as names.
	 */
	private final int[] images;
	private final LayoutInflater inflater;

	public CustomAdapter(Context context, String[] names, int[] images) {
		this.names = names;
		this.images = images;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: inflater.inflate(R.layout.list_item, parent, false);
		((TextView) row.findViewById(R.id.textView1)).setText(names[position]);
		((ImageView) row.findViewById(R.id.imageView1)).setImageResource(images[position]);
		return row;
	}
}
