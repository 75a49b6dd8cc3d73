/*
 * A named TextListAdapter with no overrides; highlighting and row drawing come from the base.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The second Sirius list (listView_sirius2).
 */
public class ScreenState extends TextListAdapter {
	public ScreenState(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
	}
}
