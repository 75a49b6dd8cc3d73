package com.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WelcomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app from its launcher as a new user does, with the receiver stand-in bonded: the welcome
 * screen, the consent accepted, the warning passed, then the main screen connected.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherRun {
	protected ReceiverStub unit;
	protected Activity screen;

	protected Activity launch() throws Exception {
		screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shown("welcome");
		ReceiverStub.pass(1000);
		next("consent");
		click(R.id.eul_bt1);
		next("warning");
		click(R.id.warning_button);
		return next(null);
	}

	// The main screen of a unit that is bonded and answering, reached through the launcher.
	protected MainControlActivity connect(ReceiverStub stub) throws Exception {
		unit = stub.start();
		launch();
		ReceiverStub.pass(3000);
		return (MainControlActivity) screen;
	}

	// The activity that the current screen started, started the way the system would.
	protected Activity next(String name) throws Exception {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		ReceiverStub.pass(200);
		if (name != null) {
			shown(name);
		}
		return screen;
	}

	protected void click(int id) throws InterruptedException {
		screen.findViewById(id).performClick();
		ReceiverStub.pass(300);
	}

	protected String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	// Called with each screen that the run reaches; the start prints and draws it.
	protected void shown(String name) throws Exception {
	}
}
