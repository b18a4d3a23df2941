/*
 * Checks the start-up path under Host: the screen size the application records, the number of
 * sounds logged as loaded, and that MenuView draws something other than black with a button over
 * its background.
 */
package com.melsalia.hnmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashMeasuresLoadsTheSoundsAndShowsTheMenu() throws Exception {
		Host host = new Host();

		assertEquals(800, MelsaliaApplication.getInstance().screenWidth);
		assertEquals(480, MelsaliaApplication.getInstance().screenHeight);
		long loaded = ShadowLog.getLogsForTag("sound").stream()
				.filter(log -> log.msg.startsWith("导入成功")).count();
		// 106 log lines under the sound tag must begin with the load-success text.
		assertEquals(106, loaded);
		assertTrue(host.screen() instanceof MenuView);
		Bitmap screen = host.draw();
		assertNotEquals(Color.BLACK, screen.getPixel(400, 40));
		// Menu button 0 is tapped at (550, 210). Its pixel must differ from the background at
		// (400, 40), so something is drawn there.
		assertNotEquals(screen.getPixel(400, 40), screen.getPixel(550, 210));
	}
}
