/*
 * Drives the connected main screen of a LauncherRun: each test builds a ReceiverStub for one
 * model, connects through the launcher and presses views by id. Assertions then compare the stub's
 * recorded state (volume, mute, power, source, zone, track, playing) and its per-command counts
 * with what the screen shows. ReceiverStub.pass lets timers and replies run between steps, so
 * every check depends on those waits. The helpers read and press the inherited screen field, so
 * they act on whichever activity is current.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * On the connected main screen: power, volume, mute and the volume bar, source select,
 * transport.
 */
public class ControlsTest extends LauncherRun {

	/**
	 * Passed as the first argument of unit.count. The volume-down test filters received frames on
	 * p[0] == C in the same way, so counts here cover only frames whose first value is this one.
	 */
	private static final int C = CommandSender.COMMAND;

	/**
	 * Tests compare against VISIBLE, INVISIBLE and GONE separately, so a view that is hidden with
	 * the wrong one of the last two fails.
	 */
	private int shown(int id) {
		return screen.findViewById(id).getVisibility();
	}

	/**
	 * Reads, through the Robolectric shadow, the resource id that the drawable was built from, so
	 * a test can tell mute_left from volumel. A view that is not an ImageView throws
	 * ClassCastException.
	 */
	private int image(int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	// A press on what the user can see and press.
	private void tap(int id) throws InterruptedException {
		// Requiring isShown and isEnabled first makes a press on a hidden or disabled control fail
		// the test, instead of firing a listener the user could not reach. click then waits 300
		// ms.
		assertTrue(screen.findViewById(id).isShown() && screen.findViewById(id).isEnabled());
		click(id);
	}

	private ListView rows() {
		return screen.findViewById(R.id.listView);
	}

	// Taps the source row with this label, as the list hands a tap to its item listener.
	private TextView row(String name) throws InterruptedException {
		// indexOf gives the adapter position, or -1 for an unknown label. ListView keeps children
		// only for visible rows, so the first visible position is subtracted: with rows from
		// position 2 on screen, item 5 is child 3.
		int p = com.bluetooth.adapter.ListAdapterHolder.items.indexOf(name);
		TextView v = (TextView) rows().getChildAt(p - rows().getFirstVisiblePosition());
		// Calls the item listener directly with the row view and position p. The 1500 ms wait lets
		// the source command and the page switch finish.
		rows().performItemClick(v, p, p);
		ReceiverStub.pass(1500);
		return v;
	}

	// Holds the key for ms, then lifts the finger.
	private void hold(int id, long ms) throws InterruptedException {
		View v = screen.findViewById(id);
		// The long click starts the repeat. ms then passes, and an ACTION_UP is handed straight to
		// the activity's onTouch as the lifted finger.
		v.performLongClick();
		ReceiverStub.pass(ms);
		((MainControlActivity) screen).onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void heldVolumeUpRepeatsEvery200msUntilReleased() throws Exception {
		connect(new ReceiverStub("JWM60A"));
		tap(R.id.iv_barnext);
		// Elapsed time is measured on the real clock, so the upper bound follows how long the hold
		// actually took. For 1000 ms the test allows at most 1000/200 + 2 = 7 steps.
		long start = System.nanoTime();
		hold(R.id.iv_volumel_add, 1000);
		long ms = (System.nanoTime() - start) / 1000000;
		int ups = unit.count(C, CommandSender.VOLUME_UP);
		assertTrue(ups + " in " + ms + " ms", ups >= 3 && ups <= ms / 200 + 2);
		// Another 600 ms after release must add no VOLUME_UP, which shows that the repeat stopped
		// on ACTION_UP.
		ReceiverStub.pass(600);
		assertEquals(ups, unit.count(C, CommandSender.VOLUME_UP));
		// The JWM60A stub starts at volume 12 and each step adds one.
		assertEquals(12 + ups, unit.volume);
	}

	@Test
	public void heldVolumeDownDropsFasterAfterFourStepsAndMutesAtZero() throws Exception {
		connect(new ReceiverStub("JWM60A"));
		tap(R.id.iv_barnext);
		hold(R.id.iv_volumel_dec, 3000);
		// The fifth command frame is taken by skipping four. The next line checks that all four
		// before it are VOLUME_DOWN, and this frame must be a VOLUME command instead.
		int[] fifth = unit.received.stream().filter(p -> p[0] == C).skip(4).findFirst().get();
		assertEquals(4, unit.received.stream().filter(p -> p[0] == C).limit(4).filter(p -> p[1] == CommandSender.VOLUME_DOWN).count());
		assertEquals(CommandSender.VOLUME, fifth[1]);
		assertEquals(0, unit.volume);
		assertTrue(unit.mute);
		assertEquals(R.drawable.mute_left, image(R.id.iv_volumel_dec));
	}

	@Test
	public void powerOffDisablesSourcesAndOnRestoresThePage() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		tap(R.id.iv_power_select);
		// Turning power off swaps the two power icons and removes the FM page with GONE. The AM
		// row tap that follows must send no SOURCE command.
		assertTrue(!unit.power && shown(R.id.iv_power) == View.VISIBLE && shown(R.id.iv_power_select) == View.INVISIBLE);
		assertEquals(View.GONE, shown(R.id.layout_fm));
		row("AM");
		assertEquals(0, unit.count(C, CommandSender.SOURCE));
		tap(R.id.iv_power);
		// After power on, the same page as before returns with FM in the title, and source rows
		// work again.
		ReceiverStub.pass(1000);
		assertTrue(unit.power && shown(R.id.iv_power_select) == View.VISIBLE && shown(R.id.layout_fm) == View.VISIBLE);
		assertEquals("FM", text(R.id.top_name));
		row("AM");
		assertEquals("AM", text(R.id.top_name));
	}

	@Test
	public void sourceRowsSwitchTheUnitAndShowItsPage() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		// Source values seen here: AM is 1, Bluetooth 4, Disc 0.
		row("AM");
		assertTrue(unit.source == 1 && shown(R.id.layout_am) == View.VISIBLE);
		assertEquals("AM", text(R.id.top_name));
		row("Bluetooth");
		assertEquals(4, unit.source);
		assertEquals("Bluetooth", text(R.id.top_name));
		row("Disc");
		assertTrue(unit.source == 0 && shown(R.id.layout_disc_cd) == View.VISIBLE);
		// the zone models' first row switches the zone the unit controls
		assertEquals("Zone B", row("Zone A").getText().toString());
		assertEquals(1, unit.zone);
	}

	@Test
	public void sourceRowsTheUnitLacksAreGreyAndIgnoreTaps() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		// Clears that feature bit. The Disc row is then drawn grey, its tap sends no SOURCE, and
		// the unit stays on source 2 until AM is tapped.
		stub.features &= ~4;
		connect(stub);
		assertEquals(Color.GRAY, row("Disc").getCurrentTextColor());
		assertEquals(0, unit.count(C, CommandSender.SOURCE));
		assertEquals(2, unit.source);
		row("AM");
		assertEquals(1, unit.source);
	}

	@Test
	public void transportSkipsSeeksAndPlayPauseFollowsTheUnit() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		// Source 4 is the Bluetooth source, where the transport keys skip and seek.
		stub.source = 4;
		connect(stub);
		tap(R.id.iv_rightgo);
		ReceiverStub.pass(500);
		assertEquals(2, unit.track);
		assertEquals("Track 2", text(R.id.top_title1));
		screen.findViewById(R.id.iv_rightgo).performLongClick();
		ReceiverStub.pass(500);
		assertEquals(1, unit.count(C, CommandSender.SEEK_FORWARD));
		assertEquals("0:10", text(R.id.top_lTime));
		// A long press and then a tap on the same key: the stub must record one SEEK_BACK, and the
		// tap still skips back to track 1.
		screen.findViewById(R.id.iv_leftgo).performLongClick();
		tap(R.id.iv_leftgo);
		ReceiverStub.pass(500);
		assertTrue(unit.track == 1 && unit.count(C, CommandSender.SEEK_BACK) == 1);
		tap(R.id.iv_pause);
		assertTrue(!unit.playing && shown(R.id.iv_play) == View.VISIBLE && shown(R.id.iv_pause) == View.INVISIBLE);
		tap(R.id.iv_play);
		assertTrue(unit.playing && shown(R.id.iv_pause) == View.VISIBLE);
		// the unit reports a pause of its own (0x5e)
		unit.playing = false;
		unit.reply(0x5e);
		ReceiverStub.pass(300);
		assertEquals(View.VISIBLE, shown(R.id.iv_play));
	}

	@Test
	public void volumeStepsMuteAndTheRememberedBar() throws Exception {
		connect(new ReceiverStub("JWM60A"));
		tap(R.id.iv_barnext);
		// While the volume bar is open, the power button is disabled.
		assertTrue(shown(R.id.layout_bottom_volumel) == View.VISIBLE && !screen.findViewById(R.id.iv_power_select).isEnabled());
		tap(R.id.iv_volumel_add);
		assertEquals(13, unit.volume);
		// the level bar is 13/40 of its track
		ImageView level = screen.findViewById(R.id.iv_volumebg_select);
		// Integer division, as in the app: for a 400 px track, 400 * 13 / 40 = 130 px.
		assertEquals(level.getWidth() * 13 / 40, level.getDrawable().getIntrinsicWidth());
		tap(R.id.iv_volumel_dec);
		assertEquals(12, unit.volume);
		tap(R.id.iv_mute);
		// Muting hides the level image and swaps the volume-down icon to mute_left. Unmuting
		// restores volumel.
		assertTrue(unit.mute && shown(R.id.iv_mute_seleted) == View.VISIBLE && shown(R.id.iv_volumebg_select) == View.INVISIBLE);
		assertEquals(R.drawable.mute_left, image(R.id.iv_volumel_dec));
		tap(R.id.iv_mute_seleted);
		assertTrue(!unit.mute && shown(R.id.iv_mute) == View.VISIBLE);
		assertEquals(R.drawable.volumel, image(R.id.iv_volumel_dec));
		tap(R.id.iv_barlast);
		assertTrue(shown(R.id.layout_bottom_volumel) == View.INVISIBLE && screen.findViewById(R.id.iv_power_select).isEnabled());
		tap(R.id.iv_barnext);
		// left and started again from the launcher, the app shows the bar as it was left
		exit();
		// exit() has torn down the main screen. The consent stored by the earlier accept lets the
		// new welcome screen go straight on to main, so next takes that screen.
		screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ReceiverStub.pass(1000);
		next(null);
		assertEquals(View.VISIBLE, shown(R.id.layout_bottom_volumel));
	}

	@Test
	public void volumeDownAtZeroMutesInsteadOfStepping() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM60A");
		// Starting at 0 means the first press has no step left to take.
		stub.volume = 0;
		connect(stub);
		tap(R.id.iv_barnext);
		tap(R.id.iv_volumel_dec);
		assertTrue(unit.mute && unit.count(C, CommandSender.MUTE) == 1 && unit.count(C, CommandSender.VOLUME_DOWN) == 0);
		assertEquals(R.drawable.mute_left, image(R.id.iv_volumel_dec));
	}
}
