/*
 * Runs the program once as a manual tool. It asserts nothing and only saves screenshots and prints
 * which view each tap led to.
 */
package com.melsalia.hnmj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, with Robolectric as the host: launches SplashActivity, starts the activity it asks
 * for, fires the surface callbacks of each screen, delivers the taps given in -Dtaps ("x,y x,y ..."),
 * and writes the screen to target/screen-N.png after each step.
 * Run: mvn -B test -Dtest=Launch -Dtaps="550,210 400,240"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Host host = new Host();
		int shot = 0;
		// One second of background work before the first shot lets the opening screen settle.
		Host.work(1000);
		host.png("target/screen-" + shot++ + ".png");
		String taps = System.getProperty("taps", "").trim();
		// A missing or blank taps property gives no taps and only screen-0.png. Taps are split on
		// whitespace, and each tap is split on its comma into x and y.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			String[] xy = tap.split(",");
			host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			Host.work(1000);
			host.png("target/screen-" + shot++ + ".png");
			// shot has already been advanced, so shot - 1 names the file just written.
			System.out.println("tap " + tap + ": target/screen-" + (shot - 1) + ".png shows " + host.screen().getClass().getSimpleName());
		}
	}
}
