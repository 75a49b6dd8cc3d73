package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.asaelectronics.jaudtvapp.phone.R;

import org.junit.Test;

public class TunerTest extends LauncherRun {

	private int bg(int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	// Taps the source list's row of this name, as a user picks a source.
	private void pick(String source) throws InterruptedException {
		ListView list = screen.findViewById(R.id.listView);
		for (int i = 0; i < list.getCount(); i++) {
			if (source.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
			}
		}
		ReceiverStub.pass(1500);
	}

	// AM from the source list; tap recalls, hold saves the tuned frequency, the unit's names show.
	@Test
	public void am() throws Exception {
		connect(new ReceiverStub());
		pick("AM");
		assertEquals(1, unit.source);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_am).getVisibility());
		assertEquals("1640", text(R.id.am_12));
		click(R.id.am_3);
		assertEquals("740 kHz", text(R.id.top_title2));
		assertEquals(R.drawable.button_rm_select, bg(R.id.am_3));
		click(R.id.iv_rightgo);
		screen.findViewById(R.id.am_5).performLongClick();
		ReceiverStub.pass(500);
		assertEquals(750, unit.amPresets[4]);
		assertEquals("750", text(R.id.am_5));
		assertEquals(R.drawable.button_rm_select, bg(R.id.am_5));
		assertEquals(R.drawable.button_rm, bg(R.id.am_3));
		click(R.id.am_autostore);
		click(R.id.am_presetscan);
		assertTrue(unit.autostore && unit.scan);
		assertEquals(R.drawable.button_rm_select, bg(R.id.am_autostore));
		assertEquals(R.drawable.button_rm_select, bg(R.id.am_presetscan));
	}

	// FM, the unit's source at connect.
	@Test
	public void fm() throws Exception {
		connect(new ReceiverStub());
		assertEquals("98.1 MHz", text(R.id.top_title2));
		click(R.id.fm_18);
		assertEquals("105.1 MHz", text(R.id.top_title2));
		assertEquals(R.drawable.button_rm_select, bg(R.id.fm_18));
		click(R.id.iv_leftgo);
		screen.findViewById(R.id.fm_2).performLongClick();
		ReceiverStub.pass(500);
		assertEquals(105000, unit.fmPresets[1]);
		assertEquals("105.0", text(R.id.fm_2));
		assertEquals(R.drawable.button_rm_select, bg(R.id.fm_2));
		click(R.id.fm_autostore);
		click(R.id.fm_presetscan);
		assertTrue(unit.autostore && unit.scan);
		assertEquals(R.drawable.button_rm_select, bg(R.id.fm_autostore));
		assertEquals(R.drawable.button_rm_select, bg(R.id.fm_presetscan));
		// the unit's PTY reply (0x13) greys the PTY button
		assertFalse(screen.findViewById(R.id.fm_pty).isEnabled());
	}

	@Test
	public void weather() throws Exception {
		connect(new ReceiverStub());
		pick("Weather");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_weather).getVisibility());
		assertEquals("162.400 MHz", text(R.id.top_title2));
		click(R.id.weather_wx3);
		assertEquals(3, unit.weather);
		assertEquals("162.450 MHz", text(R.id.top_title2));
		assertEquals(R.drawable.button_rm_select, bg(R.id.weather_wx3));
	}

	@Test
	public void signalIconFollowsTheUnit() throws Exception {
		connect(new ReceiverStub());
		assertEquals(R.drawable.radio_streng3, bg(R.id.top_rssi));
		unit.signal = 1;
		unit.reply(0x52);
		ReceiverStub.pass(300);
		assertEquals(R.drawable.radio_streng1, bg(R.id.top_rssi));
		// levels beyond 0-3 leave the icon
		unit.signal = 4;
		unit.reply(0x52);
		ReceiverStub.pass(300);
		assertEquals(R.drawable.radio_streng1, bg(R.id.top_rssi));
	}

	// 0x52 gives the preset as bank (from 1) and preset in the bank (1-6); preset 0 clears the highlight.
	@Test
	public void presetButtonFromBankAndPreset() throws Exception {
		connect(new ReceiverStub());
		unit.fmPreset = 13;
		unit.reply(0x52);
		ReceiverStub.pass(300);
		assertEquals(R.drawable.button_rm_select, bg(R.id.fm_13));
		unit.fmPreset = 0;
		unit.reply(0x52);
		ReceiverStub.pass(300);
		assertEquals(R.drawable.button_rm, bg(R.id.fm_13));
		unit.source = 1;
		unit.amPreset = 9;
		unit.reply(0x52);
		ReceiverStub.pass(300);
		assertEquals(R.drawable.button_rm_select, bg(R.id.am_9));
		assertEquals(R.drawable.button_rm, bg(R.id.am_3));
	}

	// The band in 0x52 picks the page: 0 and 2 AM, 1 and 3 FM (3 with two decimals), 4 Weather; others nothing.
	@Test
	public void bandSwitchesThePage() throws Exception {
		connect(new ReceiverStub());
		int[][] bands = { { 2, 0, 0, 5, 0xDC, R.id.layout_am }, { 3, 0, 1, 0x86, 0xA0, R.id.layout_fm },
				{ 4, 0, 2, 0x7A, 0x60, R.id.layout_weather }, { 5, 0, 0, 0, 1, R.id.layout_weather } };
		String[] shown = { "1500 kHz", "100.00 MHz", "162.400 MHz", "162.400 MHz" };
		for (int i = 0; i < bands.length; i++) {
			int[] b = bands[i];
			// the unit is asked again on a page change, so it has to be on that source
			unit.source = i < 2 ? 1 : 3;
			unit.send(CommandSender.frame(0x52, b[0], 1, 0, 0, 0, b[1], b[2], b[3], b[4], 0, 2));
			ReceiverStub.pass(300);
			assertEquals(shown[i], text(R.id.top_title2));
			assertEquals(View.VISIBLE, screen.findViewById(b[5]).getVisibility());
		}
		assertNotEquals(View.VISIBLE, screen.findViewById(R.id.layout_am).getVisibility());
	}
}
