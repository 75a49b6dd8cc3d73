/*
 * Passes its arguments straight on, so each paired name is one white TextListAdapter row.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * BluetoothList's rows: the paired device names.
 */
public class BluetoothDeviceAdapter extends TextListAdapter {
	public BluetoothDeviceAdapter(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
	}
}
