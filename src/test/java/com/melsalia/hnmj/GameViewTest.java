/*
 * Checks GameView in two ways. One test loads a save record, draws the table off-screen and
 * matches seat 0's tiles pixel by pixel against the view's own tile bitmaps. The other answers the
 * exit prompt both ways and reads what each answer leaves in the engine.
 */
package com.melsalia.hnmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

	@Test
	public void theTableDrawsSeat0sHandFromTheEnginesPacket() throws Exception {
		// No kind is used more than four times across the four hands and the drawn tile, so
		// Record.write still has the remaining copies of each kind to put in the wall.
		int[] hand = { 0, 4, 8, 9, 13, 17, 18, 22, 26, 27, 29, 31, 33 };
		Table t = Table.load(new Record().hand(0, hand)
				.hand(1, 1, 2, 3, 5, 6, 7, 10, 11, 12, 14, 15, 16, 19)
				.hand(2, 1, 2, 3, 5, 6, 7, 10, 11, 12, 14, 15, 16, 19)
				.hand(3, 1, 2, 3, 5, 6, 7, 10, 11, 12, 14, 15, 16, 20)
				.drawn(0, 28));
		Bitmap screen = t.host.draw();
		Bitmap[] tiles = (Bitmap[]) Table.field(t.view, "bitmaps");
		for (int i = 0; i < hand.length; i++)
			assertTrue("tile " + i, shows(screen, tiles[hand[i]], 800 - 56 * 13 - 76 + 56 * i, 399));
		// The drawn tile goes at 744, which is 56 px from the right edge. That leaves a 20 px gap
		// after the last hand tile, which ends at -4 + 728 = 724.
		assertTrue(shows(screen, tiles[28], 744, 399));
		// Kind 4 is in the hand but was not drawn, so the same spot must not match it. This proves
		// that shows does not pass for any tile.
		assertFalse(shows(screen, tiles[4], 744, 399));
	}

	/** Whether the screen holds the tile's image with its top left corner at (x, y). */
	private static boolean shows(Bitmap screen, Bitmap tile, int x, int y) {
		// Columns left of the screen are skipped: for x = -4, i starts at 4. Every row is still
		// compared.
		for (int i = Math.max(0, -x); i < tile.getWidth(); i++)
			for (int j = 0; j < tile.getHeight(); j++)
				if (screen.getPixel(x + i, y + j) != tile.getPixel(i, j))
					return false;
		return true;
	}

	@Test
	public void theExitButtonAsksAndItsTwoAnswersWork() throws Exception {
		Table t = Table.fresh();
		t.tap(Table.EXIT);
		AlertDialog ask = Host.dialog();
		assertEquals("你要结束游戏返回主菜单吗?", shadowOf(ask).getMessage().toString());
		// Declining keeps GameView on screen, and haverec stays 0.
		Host.click(ask, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(t.host.screen() instanceof GameView);
		assertEquals(0, t.host.activity.engine.haverec());

		t.tap(Table.EXIT);
		// Accepting goes to MenuView and leaves haverec at 1 with isSaved false.
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(t.host.screen() instanceof MenuView);
		assertEquals(1, t.host.activity.engine.haverec());
		assertFalse(t.host.activity.engine.isSaved);
	}
}
