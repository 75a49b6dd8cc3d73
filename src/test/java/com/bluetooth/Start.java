/*
 * Runs the app's launch screens under JUnit and captures each screen it is shown. The test
 * connects a ReceiverStub through LauncherRun, then reports the main screen and the unit's
 * counters. shown is LauncherRun's hook for a screen, overridden here to print the screen's texts
 * and save a PNG of its window.
 */
package com.bluetooth;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches WelcomeActivity in its host (Robolectric) with the receiver stand-in bonded
 * and goes the way a new user goes (consent, warning, main screen), printing what each screen shows
 * and writing a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends LauncherRun {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The exit code is 0 only when every test passed, so a script can check it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		connect(new ReceiverStub());
		shown("main");
		System.out.println("unit " + unit.name + ": connects " + unit.connects + ", frames from the app " + unit.received.size());
	}

	@Override
	protected void shown(String name) throws Exception {
		System.out.println("== " + name + " (" + screen.getClass().getSimpleName() + ")");
		View root = screen.getWindow().getDecorView();
		print(root);
		// FileOutputStream does not create parent directories, and the path is relative to the
		// working directory.
		new File("target/screens").mkdirs();
		// Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
		// out still gets a 1x1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view) {
		// isShown also checks the ancestors, so a GONE page skips its whole subtree.
		if (!view.isShown()) {
			return;
		}
		// Only views with an id are printed, because getResourceEntryName needs a real resource
		// id. Newlines become spaces so each view prints as one line.
		if (view instanceof TextView && view.getId() != View.NO_ID && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
