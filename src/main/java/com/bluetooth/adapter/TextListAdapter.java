package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;

import java.util.ArrayList;

/**
 * One text row per entry of the list it is given, in the given typeface. The list itself is kept,
 * so changes made to it show after notifyDataSetChanged.
 */
class TextListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> list;
	private Typeface typeface;
	private int selection = -1;

	TextListAdapter(Context context, ArrayList<String> list, Typeface typeface) {
		this.context = context;
		this.list = list;
		this.typeface = typeface;
	}

	/**
	 * Highlights the row at position; -1 highlights none.
	 */
	public void setSelection(int position) {
		selection = position;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView != null ? (TextView) convertView : new TextView(context);
		row.setTypeface(typeface);
		row.setTextSize(AppState.titleTextSize);
		row.setTextColor(Color.WHITE);
		row.setText((String) getItem(position));
		row.setBackgroundResource(position == selection ? R.drawable.button_rm_select : 0);
		return row;
	}
}
