/*
 * Drives the audio page and the zone controls on the launched screen against a ReceiverStub unit.
 * It checks both the commands the unit counts and the views that its replies redraw. audioPage
 * connects under a model name and opens the page. hold long-clicks a view, waits through
 * ReceiverStub.pass and then sends ACTION_UP. slider reads a bar's scale type and its length.
 * toneReply sets the unit's bass level and has it send reply 0x51. Each per-model test starts its
 * own connection with its own model name, because the model decides which controls exist.
 */
package com.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;

import org.junit.Test;

/**
 * The audio page and the zones, run from the launcher with the stand-in answering.
 */
public class AudioTest extends LauncherRun {

	private void audioPage(String model) throws Exception {
		connect(new ReceiverStub(model));
		click(R.id.iv_audio);
		assertTrue(screen.findViewById(R.id.layout_audio).isShown());
	}

	private View view(int id) {
		return screen.findViewById(id);
	}

	private int background(int id) {
		return shadowOf(view(id).getBackground()).getCreatedFromResId();
	}

	private void hold(int id, long ms) throws InterruptedException {
		view(id).performLongClick();
		ReceiverStub.pass(ms);
		view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// The extra 300 ms after the release comes before the caller reads the unit's counts.
		ReceiverStub.pass(300);
	}

	// The slider's bar: visible, which side it grows from, and its length.
	private String slider(int id) {
		ImageView v = (ImageView) view(id);
		// The length is intrinsic width × 7 / view width, in integer division, giving the level
		// 0..7. For example, a bar drawn at 3/7 of the view width reads 3. The asserts show
		// FIT_START for positive levels and FIT_END for negative ones.
		return v.getVisibility() != View.VISIBLE ? "hidden" : v.getScaleType() + " " + v.getDrawable().getIntrinsicWidth() * 7 / v.getWidth();
	}

	private void toneReply(int bass) throws InterruptedException {
		unit.tone[0] = bass;
		unit.reply(0x51);
		ReceiverStub.pass(300);
	}

	@Test
	public void toneCutAndBoostOnClickAndWhileHeld() throws Exception {
		audioPage("JWM90A");
		int[] cut = { R.id.audio_cut_bass, R.id.audio_cut_treble, R.id.audio_cut_bal, R.id.audio_cut_fade, R.id.audio_cut_sub };
		int[] boost = { R.id.audio_boost_bass, R.id.audio_boost_treble, R.id.audio_boost_bal, R.id.audio_boost_fade, R.id.audio_boost_sub };
		for (int i = 0; i < 5; i++) {
			// Even indexes press boost and odd ones press cut. Bass goes +1, treble −1, balance
			// +1, fade −1 and sub +1, which gives {1, -1, 1, -1, 1}.
			click(i % 2 == 0 ? boost[i] : cut[i]);
		}
		assertArrayEquals(new int[] { 1, -1, 1, -1, 1 }, unit.tone);
		assertEquals("FIT_START 1", slider(R.id.audio_move_bass));
		assertEquals("FIT_END 1", slider(R.id.audio_move_treble));
		assertTrue(view(R.id.audio_move_sub).isShown());
		// timer cases 2-9, 16 and 17: each held key repeats its own tone step until released
		for (int i = 0; i < 10; i++) {
			// i walks the pairs: i=0 cuts bass, i=1 boosts bass, and so on to i=9, which boosts
			// sub. tone = i / 2 is the 0..4 argument the unit counts.
			int tone = i / 2, code = i % 2 == 0 ? CommandSender.CUT : CommandSender.BOOST;
			int before = unit.count(CommandSender.COMMAND, code, tone);
			hold(i % 2 == 0 ? cut[tone] : boost[tone], 600);
			int after = unit.count(CommandSender.COMMAND, code, tone);
			// A 600 ms hold must send at least two steps. The count then staying put through 300
			// ms shows that the release stops the repeat.
			assertTrue("repeats of " + i, after - before >= 2);
			ReceiverStub.pass(300);
			assertEquals("stops on release " + i, after, unit.count(CommandSender.COMMAND, code, tone));
		}
	}

	@Test
	public void equalizerLoudnessSpeakersAlarmAndSleep() throws Exception {
		audioPage("JWM6A");
		for (String eq : new String[] { "Rock", "Classical", "Pop", "User", "Flat" }) {
			click(R.id.audio_EqualizerPop);
			assertEquals("Equalizer\n" + eq, text(R.id.audio_EqualizerPop));
		}
		for (String sleep : new String[] { "Sleep 15", "Sleep 30", "Sleep 45", "Sleep 60", "Sleep" }) {
			click(R.id.audio_sleep);
			assertEquals(sleep, text(R.id.audio_sleep));
		}
		assertEquals(R.drawable.button_rm, background(R.id.audio_sleep));
		click(R.id.audio_Loudness);
		click(R.id.audio_alarm);
		click(R.id.audio_SpeakersB);
		assertTrue(unit.loudness && unit.alarm);
		assertEquals(5, unit.speakers);
		assertEquals(R.drawable.button_rm_select, background(R.id.audio_Loudness));
		assertEquals(R.drawable.button_rm_select, background(R.id.audio_alarm));
		assertEquals(R.drawable.button_rm_select, background(R.id.audio_SpeakersA));
		assertEquals(R.drawable.button_rm, background(R.id.audio_SpeakersB));
	}

	// Tone bytes are signed; a level beyond the unit's limits (0x5c: -7..7) leaves the slider as it was.
	@Test
	public void slidersFollowSignedLevelsWithinTheUnitsLimits() throws Exception {
		audioPage("JWM6A");
		toneReply(7);
		assertEquals("FIT_START 7", slider(R.id.audio_move_bass));
		toneReply(-3);
		assertEquals("FIT_END 3", slider(R.id.audio_move_bass));
		// Level 7 gave FIT_START 7 and -3 gave FIT_END 3. Both 9 and -8 fall outside -7..7, so the
		// bar keeps FIT_END 3. Level 0 then hides it.
		toneReply(9);
		assertEquals("FIT_END 3", slider(R.id.audio_move_bass));
		toneReply(-8);
		assertEquals("FIT_END 3", slider(R.id.audio_move_bass));
		toneReply(0);
		assertEquals("hidden", slider(R.id.audio_move_bass));
	}

	// Per-model control sets from the name in 0x11.
	@Test
	public void jwm1aHasNoSpeakersCNorEqualizer() throws Exception {
		audioPage("JWM1A");
		assertFalse(view(R.id.audio_SpeakersC).isEnabled() || view(R.id.audio_EqualizerPop).isEnabled());
		assertTrue(view(R.id.audio_SpeakersB).isEnabled() && view(R.id.audio_LL4).isShown());
		assertFalse(view(R.id.audio_layout_sub).isShown() || view(R.id.audio_ZoneA).isShown());
	}

	@Test
	public void jwm10aHasNoFade() throws Exception {
		audioPage("JWM10A");
		assertFalse(view(R.id.audio_SpeakersC).isEnabled() || view(R.id.audio_LL4).isShown());
		assertFalse(view(R.id.audio_cut_fade).isEnabled() || view(R.id.audio_boost_fade).isEnabled());
	}

	@Test
	public void jwm70aShowsZonesWithoutSub() throws Exception {
		audioPage("JWM70A");
		assertFalse(view(R.id.audio_SpeakersA).isShown() || view(R.id.audio_layout_sub).isShown());
		assertTrue(view(R.id.audio_ZoneA).isShown() && view(R.id.zones_layout3).isShown());
	}

	@Test
	public void ms2aHasNoSpeakersAlarmNorSleep() throws Exception {
		audioPage("MS2A");
		assertTrue(view(R.id.audio_Loudness).isEnabled() && view(R.id.audio_EqualizerPop).isEnabled());
		for (int id : new int[] { R.id.audio_SpeakersA, R.id.audio_SpeakersB, R.id.audio_SpeakersC, R.id.audio_alarm, R.id.audio_sleep }) {
			assertFalse(view(id).isEnabled());
		}
	}

	@Test
	public void zoneVolumeOnClickAndWhileHeldAndMuteAtZero() throws Exception {
		audioPage("JWM90A");
		assertFalse(view(R.id.audio_SpeakersA).isShown());
		assertTrue(view(R.id.audio_ZoneA).isShown() && view(R.id.audio_layout_sub).isShown());
		click(R.id.zones_inc1);
		click(R.id.zones_dec2);
		// The untouched third zone reads 10, so all zones start at 10. inc1 raises zone 1 to 11
		// and dec2 lowers zone 2 to 9.
		assertArrayEquals(new int[] { 11, 9, 10 }, unit.zones);
		assertEquals(View.VISIBLE, view(R.id.zones_move1).getVisibility());
		// Zone 2 starts at 30 so that 700 ms of holding minus never brings it down to 0, where the
		// mute case would take over.
		unit.zones[1] = 30;
		hold(R.id.zones_inc3, 700);
		hold(R.id.zones_dec2, 700);
		assertTrue(unit.zones[2] >= 12 && unit.zones[1] <= 28);
		int level = unit.zones[2];
		ReceiverStub.pass(500);
		assertEquals(level, unit.zones[2]);
		// the zone's minus at level 0 mutes it: the row greys and shows the mute background
		unit.zones[0] = 0;
		// Speakers 7 sets zones A to C on, and replies 0x50 and 0x5f redraw the page from the
		// zeroed zone 1. The minus at 0 toggles zone A, so speakers goes from 7 to 6.
		unit.speakers = 7;
		unit.reply(0x50);
		unit.reply(0x5f);
		ReceiverStub.pass(300);
		assertEquals(R.drawable.zone_dec, background(R.id.zones_dec1));
		click(R.id.zones_dec1);
		assertEquals(6, unit.speakers);
		assertEquals(R.drawable.zone_mute, background(R.id.zones_dec1));
		assertFalse(view(R.id.zones_layout1).isEnabled());
		assertEquals(R.drawable.button_rm_select, background(R.id.audio_ZoneA));
		assertEquals(R.drawable.zone_dec, background(R.id.zones_dec2));
		// Toggling zone A back on restores the zone_dec background and re-enables the row.
		click(R.id.audio_ZoneA);
		assertEquals(R.drawable.zone_dec, background(R.id.zones_dec1));
		assertTrue(view(R.id.zones_layout1).isEnabled());
	}

	@Test
	public void zoneRowSwitchesTheZoneControlled() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		ListView list = (ListView) view(R.id.listView);
		for (String zone : new String[] { "Zone B", "Zone C", "Zone A" }) {
			// Each click on row 0 sends ZONE_SWITCH, and the label cycles B, C, A. The sub cut key
			// is enabled only in zone A, and three clicks give a count of 3.
			list.performItemClick(list.getChildAt(0), 0, 0);
			ReceiverStub.pass(500);
			assertEquals(zone, ((TextView) list.getChildAt(0)).getText().toString());
			assertEquals(!zone.equals("Zone A"), !view(R.id.audio_cut_sub).isEnabled());
		}
		assertEquals(3, unit.count(CommandSender.COMMAND, CommandSender.ZONE_SWITCH));
	}
}
