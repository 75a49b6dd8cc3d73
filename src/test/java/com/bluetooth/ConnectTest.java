/*
 * Connects the launched main screen to a ReceiverStub unit. It checks what the unit's replies
 * show, and how failed or lost links are retried. reconnects counts the "com.reconnect.land"
 * broadcasts sent in the application. shown checks only the view's own visibility, not its
 * parents'. The scenarios cover a bonded unit, track and source replies, a failing connect,
 * Bluetooth off, damaged frames, a rebuilt activity, an unsupported device name and an ACL
 * disconnect.
 */
package com.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** Issue 5: connecting to the unit and its replies on the main screen. */
public class ConnectTest extends LauncherRun {

	private boolean shown(int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private int reconnects() {
		int n = 0;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			n += "com.reconnect.land".equals(i.getAction()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void bondedUnitShowsItsNameSourceAndVolume() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		stub.source = 1;
		stub.volume = 20;
		stub.signal = 1;
		connect(stub);
		assertEquals(1, unit.connects);
		assertTrue(unit.count(CommandSender.REQUEST, 0x11) > 0);
		assertEquals("JWM90A", MainControlActivity.connectedDeviceName);
		assertTrue(shown(R.id.audio_ZoneA));
		assertEquals("AM", text(R.id.top_name));
		// Signal level 1 shows the radio_streng1 background.
		assertEquals(R.drawable.radio_streng1, shadowOf(screen.findViewById(R.id.top_rssi).getBackground()).getCreatedFromResId());
		ImageView bar = (ImageView) screen.findViewById(R.id.iv_volumebg_select);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// A volume of 20 fills half the bar: the drawable is width × 20 / 40 wide.
		assertEquals(bar.getWidth() * 20 / 40, bar.getDrawable().getIntrinsicWidth());
		assertTrue(screen.findViewById(R.id.iv_leftgo).isEnabled());
	}

	@Test
	public void repliesShowThePlayingTrackAndTheSourcesTheUnitHas() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		stub.source = 5;
		stub.track = 3;
		stub.time = 65;
		// Clearing feature bit 0x4000 greys only the Bluetooth row. Every row is checked, and a
		// row is grey exactly when its text is Bluetooth.
		stub.features &= ~0x4000;
		connect(stub);
		assertEquals("USB", text(R.id.top_name));
		assertEquals("Track 3", text(R.id.top_title1));
		assertEquals("Artist", text(R.id.top_title2));
		assertEquals("Album", text(R.id.top_title3));
		// A time of 65 seconds shows as 1:05.
		assertEquals("1:05", text(R.id.top_lTime));
		ListView sources = (ListView) screen.findViewById(R.id.listView);
		for (int i = 0; i < sources.getAdapter().getCount(); i++) {
			TextView row = (TextView) sources.getAdapter().getView(i, null, sources);
			assertEquals(row.getText().toString(), row.getText().equals("Bluetooth"), row.getCurrentTextColor() == Color.GRAY);
		}
	}

	@Test
	public void failedConnectRetriesEveryThreeSeconds() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		stub.failConnect = true;
		connect(stub);
		// 3.5 s allows one 3-second retry while failConnect holds, so there is no connect. After
		// the flag clears, 4.5 s more reaches a retry that succeeds.
		ReceiverStub.pass(3500);
		assertEquals(0, unit.connects);
		assertTrue(reconnects() >= 1);
		assertFalse(screen.findViewById(R.id.iv_leftgo).isEnabled());
		unit.failConnect = false;
		ReceiverStub.pass(4500);
		assertEquals(1, unit.connects);
		assertTrue(screen.findViewById(R.id.iv_leftgo).isEnabled());
		assertEquals("FM", text(R.id.top_name));
	}

	// With Bluetooth off no socket can be made: that too is a failed connect, retried.
	@Test
	public void bluetoothOffAtConnectRetriesLikeAFailedConnect() throws Exception {
		unit = new ReceiverStub("JWM90A").start();
		// With the default adapter disabled, the connect is counted as failed and is retried on
		// the same schedule.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		launch();
		ReceiverStub.pass(3500);
		assertTrue(reconnects() >= 1);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		ReceiverStub.pass(4500);
		assertEquals(1, unit.connects);
	}

	@Test
	public void badCrcFrameAndStrayBytesChangeNothing() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		byte[] off = CommandSender.frame(0x50, 0, 0, 0, 0, 7);
		byte[] bad = off.clone();
		// Flipping the low bit of the CRC byte, the second last, makes the reader reject the
		// frame. The four stray bytes contain no 0xF8 start byte. Power stays shown until the
		// intact frame arrives.
		bad[bad.length - 2] ^= 1;
		unit.send(bad);
		ReceiverStub.pass(500);
		unit.send(new byte[] { 1, 2, 3, 4 });
		ReceiverStub.pass(100);
		assertTrue(shown(R.id.iv_power_select));
		assertFalse(shown(R.id.iv_power));
		unit.send(off);
		ReceiverStub.pass(500);
		assertFalse(shown(R.id.iv_power_select));
		assertTrue(shown(R.id.iv_power));
	}

	// The system rebuilds the main screen while the consent info is open (a rotation): the new one
	// has the same list rows, reconnects and gets the highlights; the old one's receivers go.
	@Test
	public void aRebuiltMainScreenTakesOverFromTheOld() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		Intent reconnect = new Intent("com.reconnect.land");
		// The receiver count for the reconnect action is taken before the rebuild. If it is equal
		// afterwards, the old screen's receiver has gone as the new one registered.
		int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(reconnect).size();
		click(R.id.top_info_unable);
		click(R.id.info_button2);
		next("consent info");
		rebuildMain();
		assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(reconnect).size());
		assertEquals(9, ((ListView) screen.findViewById(R.id.listView_usb1)).getAdapter().getCount());
		// The rebuilt screen connects again, so the unit counts two connects.
		assertEquals(2, unit.connects);
		click(R.id.fm_18);
		assertEquals(R.drawable.button_rm_select, shadowOf(screen.findViewById(R.id.fm_18).getBackground()).getCreatedFromResId());
	}

	@Test
	public void unsupportedPairedNameIsNotConnected() throws Exception {
		connect(new ReceiverStub("SPEAKER 5"));
		ReceiverStub.pass(3500);
		assertEquals(0, unit.connects);
		// An unsupported name starts no activity and leaves the controls disabled.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.findViewById(R.id.iv_leftgo).isEnabled());
	}

	@Test
	public void aclDisconnectResetsTheScreenThenReconnects() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		assertTrue(shown(R.id.iv_power_select));
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(unit.address);
		// An ACL_DISCONNECTED broadcast for the unit's device resets the screen: power and mute go
		// off, play shows, the controls are disabled and linkReady is false. After 4 s a reconnect
		// brings the connect count to 2.
		screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		ReceiverStub.pass(300);
		assertFalse(shown(R.id.iv_power_select));
		assertFalse(shown(R.id.iv_mute));
		assertTrue(shown(R.id.iv_play));
		assertFalse(screen.findViewById(R.id.iv_leftgo).isEnabled());
		assertFalse(MainControlActivity.linkReady);
		ReceiverStub.pass(4000);
		assertEquals(2, unit.connects);
		assertTrue(MainControlActivity.linkReady);
	}
}
