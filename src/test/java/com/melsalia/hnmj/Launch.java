package com.melsalia.hnmj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the host: launches SplashActivity, starts the activity it asks
 * for, fires the surface callbacks of each screen, delivers the taps given in -Dtaps ("x,y x,y ..."),
 * and writes the screen to target/screen-N.png after each step.
 * Run: mvn -B test -Dtest=Launch -Dtaps="400,300"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	private Activity activity;
	private SurfaceView shown;
	private int shots;

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 600 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		System.out.println("SplashActivity started " + next.getComponent().getClassName());
		activity = Robolectric.buildActivity(HenanActivity.class, next).setup().get();
		settle();
		String taps = System.getProperty("taps", "").trim();
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			String[] xy = tap.split(",");
			touch(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			settle();
		}
	}

	private void touch(float x, float y) {
		long t = SystemClock.uptimeMillis();
		View view = shown;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Lets the screen work for a second, fires the surface callbacks of a new screen, writes a PNG. */
	private void settle() throws Exception {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		if (content != shown && content instanceof SurfaceView) {
			if (shown != null)
				for (SurfaceHolder.Callback callback : shadowOf(shown).getFakeSurfaceHolder().getCallbacks())
					callback.surfaceDestroyed(shadowOf(shown).getFakeSurfaceHolder());
			shown = (SurfaceView) content;
			for (SurfaceHolder.Callback callback : shadowOf(shown).getFakeSurfaceHolder().getCallbacks())
				callback.surfaceCreated(shadowOf(shown).getFakeSurfaceHolder());
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		shown.draw(new Canvas(bitmap));
		String name = "target/screen-" + (shots++) + ".png";
		try (FileOutputStream out = new FileOutputStream(name)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + name + ": " + shown.getClass().getSimpleName());
	}
}
