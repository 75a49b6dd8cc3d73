package com.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;

/**
 * Runs the app from its launcher as a new user does, with the receiver stand-in bonded: the welcome
 * screen, the consent accepted, the warning passed, then the main screen connected.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherRun {
	protected ReceiverStub unit;
	protected Activity screen;
	private MainControlActivity main;
	private ActivityController<? extends Activity> controller, mainController;

	@Before
	public void newProcess() {
		// The app exits with its main screen, so each run is a new process: these statics start
		// empty there.
		ReflectionHelpers.setStaticField(MainControlActivity.class, "connectedAddress", null);
		MainControlActivity.pageLoaded = false;
		AppState.zoneIndex = 0;
		MainControlActivity.deviceStatus = 0;
		MainControlActivity.firstConnect = true;
	}

	protected Activity launch() throws Exception {
		controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		screen = controller.get();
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

	// The activity that the current screen started, started the way the system would; a screen
	// that finished as it started it is paused and destroyed.
	protected Activity next(String name) throws Exception {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		if (screen.isFinishing() && controller != null && controller.get() == screen) {
			controller.pause().stop().destroy();
		}
		controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		screen = controller.get();
		ReceiverStub.pass(200);
		if (screen instanceof MainControlActivity) {
			main = (MainControlActivity) screen;
			mainController = controller;
		}
		if (name != null) {
			shown(name);
		}
		return screen;
	}

	// The system rebuilds the main screen (a rotation), which becomes the current screen.
	protected MainControlActivity rebuildMain() throws InterruptedException {
		mainController.recreate();
		screen = main = (MainControlActivity) mainController.get();
		ReceiverStub.pass(3000);
		return main;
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

	// The app ends its process when the main screen pauses; here the run ends as that pause ends
	// the timer, the threads and the link, so that no run goes on into the next test.
	@After
	public void exit() {
		if (main != null) {
			((Timer) ReflectionHelpers.getField(main, "pollTimer")).cancel();
			ReflectionHelpers.setField(main, "running", false);
			MainControlActivity.initialized = false;
			ReflectionHelpers.callInstanceMethod(main, "cancelConnection");
		}
	}
}
