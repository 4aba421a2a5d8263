package com.example.data;

import android.content.Context;

/**
 * The settings rows: an icon beside each setting's name.
 */
public class CustomAdapterSettings extends CustomAdapter {

	public CustomAdapterSettings(Context context, String[] names, int[] images) {
		super(context, names, images);
	}
}
