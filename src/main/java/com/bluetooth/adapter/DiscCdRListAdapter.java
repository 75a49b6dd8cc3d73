/*
 * Only names TextListAdapter for this list; rows behave exactly like the base class.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The CD-R list (listView_disc_cd_r).
 */
public class DiscCdRListAdapter extends TextListAdapter {
	public DiscCdRListAdapter(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
	}
}
