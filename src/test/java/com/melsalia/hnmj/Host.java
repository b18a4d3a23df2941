/*
 * Keeps one HenanActivity and its current screen for a test. Every step that acts on the app idles
 * the main looper first or after, so posted work has run before the test looks. screen() compares
 * the content frame's first child with the last SurfaceView it gave a surface, and swaps surfaces
 * when they differ.
 */
package com.melsalia.hnmj;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays Android's part for the start and the tests: starts the program at SplashActivity, follows
 * it to the activity it starts, fires the surface callbacks of each screen it shows, and delivers
 * touches.
 */
class Host {

	/**
	 * This is the last Host built. A new Host destroys that one's surface first, so the old
	 * screen's callbacks see it go before the program starts again.
	 */
	private static Host running;

	final HenanActivity activity;
	/**
	 * The SurfaceView that last got surfaceCreated; it is null after show(null).
	 */
	SurfaceView shown;

	/** Starts the program; one started before (by an earlier test) loses its surface first. */
	Host() throws InterruptedException {
		if (running != null)
			running.show(null);
		running = this;
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = null;
		// Polls up to 600 times at 20 ms, about 12 s, for SplashActivity to start its next
		// activity. If none starts, next stays null and HenanActivity is built without an intent.
		for (int i = 0; i < 600 && next == null; i++) {
			Thread.sleep(20);
			idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		activity = Robolectric.buildActivity(HenanActivity.class, next).setup().get();
		// This first call gives the opening screen its surfaceCreated before any test step.
		screen();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until it holds, or for ms milliseconds of background work. */
	static void work(long ms) throws InterruptedException {
		// Idles and then sleeps 20 ms each round, so background threads get time to post work. The
		// closing idle runs whatever they posted during the last sleep.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			idle();
			Thread.sleep(20);
		}
		idle();
	}

	/** The screen on show; a new one gets its surface (and the old one loses it) as on a device. */
	SurfaceView screen() {
		idle();
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Only a different SurfaceView triggers the callbacks. The same view or a non-surface
		// child leaves shown unchanged, so the previous surface is returned.
		if (content != shown && content instanceof SurfaceView)
			show((SurfaceView) content);
		return shown;
	}

	private void show(SurfaceView next) {
		// The callbacks are those registered on Robolectric's fake holder. The old surface is
		// destroyed before the new one is created.
		if (shown != null)
			for (SurfaceHolder.Callback callback : shadowOf(shown).getFakeSurfaceHolder().getCallbacks())
				callback.surfaceDestroyed(shadowOf(shown).getFakeSurfaceHolder());
		shown = next;
		if (shown != null)
			for (SurfaceHolder.Callback callback : shadowOf(shown).getFakeSurfaceHolder().getCallbacks())
				callback.surfaceCreated(shadowOf(shown).getFakeSurfaceHolder());
	}

	void tap(float x, float y) {
		View view = screen();
		long t = SystemClock.uptimeMillis();
		// Down and up come at the same point, 50 ms apart in event time, so a view that acts on
		// ACTION_UP sees a whole tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
		// Picks up any screen the tap switched to.
		screen();
	}

	static AlertDialog dialog() {
		idle();
		// The cast is unchecked, so a latest dialog that is not an AlertDialog throws
		// ClassCastException.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/** What the screen shows, as a bitmap the size of the 800x480 screen. */
	Bitmap draw() {
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// Going through screen() applies any pending screen swap before drawing.
		screen().draw(new Canvas(bitmap));
		return bitmap;
	}

	void png(String name) throws IOException {
		try (FileOutputStream out = new FileOutputStream(name)) {
			// PNG is lossless; the path is relative to the working directory.
			draw().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
