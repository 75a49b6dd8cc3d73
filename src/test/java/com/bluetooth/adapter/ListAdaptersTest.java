/*
 * Checks that ListAdapterHolder and PlaylistHolder show the lists they were given, that later
 * edits appear after notifyDataSetChanged, and that a position in the static selectedPositions is
 * drawn gray.
 */
package com.bluetooth.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

	private static String row(BaseAdapter adapter, int position) {
		// A null convertView makes the adapter build a new row, and the cast assumes each row is a
		// TextView.
		return ((TextView) adapter.getView(position, null, null)).getText().toString();
	}

	@Test
	public void adaptersShowTheirListAndFollowItsChanges() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<String> names = new ArrayList<String>(Arrays.asList("Disc", "AM", "FM"));
		ListAdapterHolder sources = new ListAdapterHolder(context, names, Typeface.DEFAULT);
		ArrayList<String> folders = new ArrayList<String>(Arrays.asList("", ""));
		PlaylistHolder usb = new PlaylistHolder(context, folders, Typeface.DEFAULT);
		assertEquals(3, sources.getCount());
		assertEquals("AM", row(sources, 1));

		names.add("Weather");
		// Only the content changes and the size stays 2, so the row must show the list's current
		// item.
		folders.set(1, "Track 2");
		ListAdapterHolder.selectedPositions.add(2);
		sources.notifyDataSetChanged();
		usb.notifyDataSetChanged();
		assertEquals(4, sources.getCount());
		assertEquals("Weather", row(sources, 3));
		assertEquals("Track 2", row(usb, 1));
		assertEquals(Color.GRAY, ((TextView) sources.getView(2, null, null)).getCurrentTextColor());
		// selectedPositions is static and shared, so it is emptied to keep position 2 from leaking
		// into other tests.
		ListAdapterHolder.selectedPositions.clear();
	}
}
