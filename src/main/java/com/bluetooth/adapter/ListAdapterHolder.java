package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluetooth.AppState;

import java.util.ArrayList;

/**
 * The source list's adapter. Rows whose position is in selectedPositions are the sources the unit
 * does not offer: they are greyed and their clicks ignored.
 */
public class ListAdapterHolder extends TextListAdapter {
	public static ArrayList<String> items;

	/**
	 * One list, read under each of these names.
	 */
	public static ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	public static ArrayList<Integer> hiddenItems = selectedPositions;
	public static ArrayList<Integer> checkedPositions = selectedPositions;
	public static ArrayList<Integer> indexList = selectedPositions;

	private boolean selected;

	public ListAdapterHolder(Context context, ArrayList<String> list, Typeface typeface) {
		super(context, list, typeface);
		items = list;
	}

	/**
	 * true (the power page) hides the current-source highlight.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * source indexes AppState.sourceNamesNoZone; with the source locked the rows start with "Zone".
	 */
	public void setSource(int source) {
		setSelection(source + (AppState.sourceLocked ? 1 : 0));
	}

	/**
	 * Relabels the first row, the "Zone" row.
	 */
	public void setItem(String item) {
		items.set(0, item);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		if (selected)
			row.setBackgroundResource(0);
		if (selectedPositions.contains(position))
			row.setTextColor(Color.GRAY);
		return row;
	}
}
