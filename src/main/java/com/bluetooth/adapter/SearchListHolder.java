/*
 * Plain TextListAdapter subclass: the given strings show as rows in the given typeface.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The iPod list (listView_usb1_ipod).
 */
public class SearchListHolder extends TextListAdapter {
	public SearchListHolder(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
	}
}
