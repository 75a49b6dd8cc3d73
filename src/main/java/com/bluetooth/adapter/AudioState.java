/*
 * Adds nothing to TextListAdapter; rows render exactly as the base class draws them.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The first Sirius list (listView_sirius1).
 */
public class AudioState extends TextListAdapter {
	public AudioState(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
	}
}
