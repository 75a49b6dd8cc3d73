/*
 * Hands context, strings and typeface to TextListAdapter unchanged, so its rows match the base
 * rows.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The USB file list (listView_usb1).
 */
public class PlaylistHolder extends TextListAdapter {
	public PlaylistHolder(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
	}
}
