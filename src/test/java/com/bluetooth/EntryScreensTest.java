/*
 * Covers the way from the launcher to the main screen and its side pages: the welcome delay, the
 * launch counter, consent accept and decline, the warning, the paired-device picker, the info page
 * links and the back-key dialog. Tests seed preferences through ControlUtils before building
 * WelcomeActivity, then advance time with ReceiverStub.pass. started() only peeks at the started
 * intent, which leaves it queued for a later next() or getNextStartedActivity(). Each check reads
 * the stored consent time and counter back from the same preference files the app writes.
 */
package com.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.EulActivity;
import com.bluetooth.activity.ui.EulActivityInfo;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WarningActivity;
import com.bluetooth.activity.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;

/** Issue 6: the entry screens, the device picker, the info page and the back key. */
public class EntryScreensTest extends LauncherRun {
	/**
	 * EUL is both the preference file and the key holding the acceptance time. COUNT is the file
	 * holding the launch counter under the key "waring".
	 */
	private static final String EUL = "jControl_Phone_EUL", COUNT = "jControl_Phone_Waring";
	private MainControlActivity main;

	private int count() {
		return ControlUtils.getIntPref(screen, COUNT, "waring");
	}

	private String started() {
		// Peeking does not remove the intent. The result is the started class name, or null when
		// nothing has been started yet.
		Intent intent = shadowOf(screen).peekNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	// The welcome screen of a returning user whose consent is stored, with the launches counted so far.
	private void welcome(int launches) throws Exception {
		// Any value in the stored six-field form counts as given consent for the welcome screen.
		ControlUtils.putStringPref(RuntimeEnvironment.getApplication(), EUL, EUL, "2024_05_06_07_08_09");
		ControlUtils.putIntPref(RuntimeEnvironment.getApplication(), COUNT, "waring", launches);
		screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
	}

	// A new user up to the consent screen.
	private void consent() throws Exception {
		// Nothing is seeded, so the welcome screen sees a user who has no stored consent.
		screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ReceiverStub.pass(1000);
		next("consent");
	}

	@Test
	public void newUserIsShownTheConsentAndTheLaunchCounted() throws Exception {
		consent();
		assertTrue(screen instanceof EulActivity);
		assertEquals(1, count());
	}

	@Test
	public void storedConsentOpensMainAfter800ms() throws Exception {
		welcome(28);
		// Nothing has started at 500 ms and main has started by 1100 ms, which bounds the welcome
		// delay between the two. The counter goes from 28 to 29.
		ReceiverStub.pass(500);
		assertNull(started());
		ReceiverStub.pass(600);
		assertEquals(MainControlActivity.class.getName(), started());
		assertEquals(29, count());
		assertFalse(screen.findViewById(R.id.welcome_warning_RL).isShown());
	}

	@Test
	public void leavingTheWelcomeScreenOpensNothing() throws Exception {
		welcome(5);
		// Leaving before the delay ends starts nothing and leaves the counter at 5.
		screen.onBackPressed();
		ReceiverStub.pass(1100);
		assertNull(started());
		assertEquals(5, count());
	}

	@Test
	public void the29thLaunchShowsTheWarningUntilItsButton() throws Exception {
		// At 29 the counter resets to 0 instead of reaching 30. Main then opens only from the
		// warning button, and the welcome screen finishes.
		welcome(29);
		ReceiverStub.pass(1500);
		assertNull(started());
		assertTrue(screen.findViewById(R.id.welcome_warning_RL).isShown());
		assertEquals(0, count());
		click(R.id.welcome_button);
		assertEquals(MainControlActivity.class.getName(), started());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void acceptStoresTheTimeResetsTheCounterAndOpensTheWarning() throws Exception {
		consent();
		click(R.id.eul_bt1);
		// The regex requires four digits followed by five underscore-separated pairs of two
		// digits. Accepting also resets the counter to 0.
		assertTrue(ControlUtils.getStringPref(screen, EUL, EUL).matches("\\d{4}(_\\d\\d){5}"));
		assertEquals(0, count());
		assertTrue(screen.isFinishing());
		assertTrue(next("warning") instanceof WarningActivity);
	}

	@Test
	public void declineClosesTheConsent() throws Exception {
		consent();
		click(R.id.eul_bt2);
		assertTrue(screen.isFinishing());
		assertNull(started());
		// Declining stores no time, so the read gives the empty string.
		assertEquals("", ControlUtils.getStringPref(screen, EUL, EUL));
	}

	@Test
	public void aNewHeightRebuildsTheConsent() throws Exception {
		consent();
		ImageView image = (ImageView) screen.findViewById(R.id.eul_imageView1);
		Object before = image.getDrawable();
		// The extra name is used as written. A new height replaces the image's drawable; the same
		// height again must keep the same object, so a rebuild happens only on a change.
		screen.sendBroadcast(new Intent("com.asaelectronics.ConfigUIChange").putExtra("NewHegiht", 1234));
		ReceiverStub.pass(200);
		Object rebuilt = image.getDrawable();
		assertNotSame(before, rebuilt);
		screen.sendBroadcast(new Intent("com.asaelectronics.ConfigUIChange").putExtra("NewHegiht", 1234));
		ReceiverStub.pass(200);
		assertSame(rebuilt, image.getDrawable());
	}

	@Test
	public void warningOpensTheMainScreen() throws Exception {
		consent();
		click(R.id.eul_bt1);
		next("warning");
		click(R.id.warning_button);
		assertEquals(MainControlActivity.class.getName(), started());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void consentInfoShowsWhenItWasAccepted() throws Exception {
		main = connect(new ReceiverStub());
		// The stored time splits into six fields a_b_c_d_e_f. The info text must read "Accepted:
		// a-b-c d:e:f".
		String[] t = ControlUtils.getStringPref(main, EUL, EUL).split("_");
		click(R.id.top_info_unable);
		click(R.id.info_button2);
		assertTrue(next("consent info") instanceof EulActivityInfo);
		assertEquals("Accepted: " + t[0] + "-" + t[1] + "-" + t[2] + " " + t[3] + ":" + t[4] + ":" + t[5], text(R.id.eul_info_tv));
		click(R.id.eul_info_button);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pickerListsThePairedNamesAndATapConnects() throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		// With A2DP off at launch, the main screen opens the picker instead of connecting.
		stub.a2dp = false;
		unit = stub.start();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66"), phone = adapter.getRemoteDevice("00:11:22:33:44:77");
		shadowOf(other).setName("JWM1A");
		shadowOf(phone).setName("PHONE");
		// the last has no name yet
		shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(adapter.getRemoteDevice(stub.address), other, phone, adapter.getRemoteDevice("00:11:22:33:44:88"))));
		main = (MainControlActivity) launch();
		ReceiverStub.pass(1000);
		next("picker");
		// the unit turns up on A2DP before one is picked: nothing connects until the tap
		stub.a2dp = true;
		stub.start();
		// 3500 ms with the unit reachable on A2DP must still bring no connect while the picker is
		// open.
		ReceiverStub.pass(3500);
		assertEquals(0, unit.connects);
		ListView list = (ListView) screen.findViewById(R.id.bluetooth_list);
		assertEquals(2, list.getAdapter().getCount());
		// The bonded set is a HashSet, so the row order is not fixed and the unit's row is looked
		// up.
		int row = list.getAdapter().getItem(0).equals("JWM90A") ? 0 : 1;
		assertEquals("JWM1A", list.getAdapter().getItem(1 - row));
		// The tap connects once, closes the picker, and leaves main with its transport enabled on
		// FM.
		list.performItemClick(list.getChildAt(row), row, row);
		ReceiverStub.pass(3000);
		assertTrue(screen.isFinishing());
		assertEquals(1, unit.connects);
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertEquals("FM", ((TextView) main.findViewById(R.id.top_name)).getText().toString());
	}

	private void opens(int id, String action, String data) throws InterruptedException {
		click(id);
		// getNextStartedActivity consumes the intent, so each call to opens checks the very next
		// start.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	@Test
	public void infoPageShowsTheVersionAndOpensItsLinks() throws Exception {
		main = connect(new ReceiverStub());
		click(R.id.top_info_unable);
		assertTrue(screen.findViewById(R.id.info_ver).isShown());
		assertEquals("Version 1.0", text(R.id.info_ver));
		opens(R.id.info_button1, Intent.ACTION_VIEW, "http://vendor.example/manuals-guides");
		opens(R.id.info_button5, Intent.ACTION_VIEW, "https://www.vendor.example/index.php/downloads/dl/file/id/927/jcontrol_guide_android_phone.pdf");
		opens(R.id.info_button3, Intent.ACTION_SENDTO, "mailto:info@vendor.example");
		opens(R.id.info_button4, Intent.ACTION_VIEW, "https://www.vendor.example");
		// The companion app opens only when it is installed.
		click(R.id.top_ToIncommand);
		// With no launcher activity registered for the package, the tap starts nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.asaelectronics.ncsp3";
		info.activityInfo.name = "com.asaelectronics.ncsp3.Main";
		// Registering a launcher entry for the package makes the same tap start it.
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.asaelectronics.ncsp3"), info);
		click(R.id.top_ToIncommand);
		assertEquals("com.asaelectronics.ncsp3", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void backAsksToExitAndCancelKeepsTheApp() throws Exception {
		main = connect(new ReceiverStub());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
		// The positive button is labelled Cancel and the negative OK. Pressing the positive one
		// must close the dialog and keep main running with linkReady still true.
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ReceiverStub.pass(200);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		assertTrue(MainControlActivity.linkReady);
	}
}
