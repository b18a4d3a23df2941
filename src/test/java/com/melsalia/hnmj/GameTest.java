/*
 * Drives whole hands through Table and Host under Robolectric. checkPacket asserts that tiles are
 * conserved while the game is in state 1, and play makes seat 0's move after each tick. The tests
 * cover a full hand into the next deal, a reset after a seat reaches -200, a peng from a loaded
 * record, and resuming a saved game after restarting the host.
 */
package com.melsalia.hnmj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Whole games through GameView, as the program joins it to libhnmj. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Every packet in play: 13 tiles a seat (a meld counts 3), and all 136 tiles somewhere. */
	static void checkPacket(Table t) {
		Game g = t.game();
		// Counting applies only in state 1; any other state returns without checks.
		if (g.state != 1)
			return;
		int total = 0;
		// Starts from the 72 slots of tiles, then adds each seat's CardNum, one each for bHand,
		// bDrawPlay and bhu, its GivedMjNum and the size of every meld.
		for (int i = 0; i < 72; i++)
			total += g.tiles[i];
		for (MahjongPlayer p : g.players) {
			assertEquals(13, p.CardNum + 3 * p.gMjNum);
			total += p.CardNum + (p.bHand ? 1 : 0) + p.GivedMjNum + (p.bDrawPlay ? 1 : 0) + (p.bhu ? 1 : 0);
			for (int j = 0; j < p.gMjNum; j++)
				total += p.gMj[j].size;
		}
		assertEquals(136, total);
	}

	/** Seat 0's move as a player makes it: win when offered, else pass, else discard. */
	static void play(Table t) {
		MahjongPlayer me = t.seat(0);
		if (t.shows(Table.HU))
			t.tap(Table.HU);
		else if (t.shows(Table.PASS))
			t.tap(Table.PASS);
		else if (t.game().state == 1 && t.game().canPlayTile && me.bHand) {
			// The scan starts at index CardNum and wraps modulo CardNum + 1, so with CardNum 10 it
			// tries 10, then 0, 1 and on until it finds an enabled tile.
			int i = me.CardNum;
			while (!me.m_bEnabled[i])
				i = (i + 1) % (me.CardNum + 1);
			t.tapTile(i);
		}
	}

	@Test
	public void aHandIsPlayedToItsEndAndTheNextOneDealt() throws Exception {
		Table t = Table.fresh();
		// Capped at 20000 ticks, so a stuck hand fails the state assertion below instead of
		// looping forever.
		for (int i = 0; i < 20000 && t.game().state != 2; i++) {
			t.tick(1);
			checkPacket(t);
			play(t);
			checkPacket(t);
		}
		assertEquals(2, t.game().state);
		int sum = 0, total = 0;
		for (MahjongPlayer p : t.game().players) {
			sum += p.currscore;
			total += p.score;
		}
		// currscore sums to zero and score totals 40000, so a hand only moves points between
		// seats.
		assertEquals(0, sum);
		assertEquals(40000, total);

		// The scores from before NEXT must carry unchanged into state 3.
		int[] scores = { t.seat(0).score, t.seat(1).score, t.seat(2).score, t.seat(3).score };
		t.host.draw();
		t.tap(Table.NEXT);
		assertEquals(3, t.game().state);
		for (int s = 0; s < 4; s++)
			assertEquals(scores[s], t.seat(s).score);
		// Forty ticks later the new deal is back in state 1 and must again conserve tiles.
		t.tick(40);
		assertEquals(1, t.game().state);
		checkPacket(t);
	}

	@Test
	public void aSeatOutOfPointsMakesTheNextHandANewGame() throws Exception {
		// Seat 1 at -200 makes NEXT reset every seat to 10000 instead of carrying these scores
		// over.
		Table t = Table.load(new Record().set(Record.STATE, 2)
				.set(Record.at(1, Record.SCORE), -200).set(Record.at(0, Record.SCORE), 20200));
		assertEquals(-200, t.seat(1).score);
		t.host.draw();
		t.tap(Table.NEXT);
		assertEquals(3, t.game().state);
		for (MahjongPlayer p : t.game().players)
			assertEquals(10000, p.score);
	}

	@Test
	public void seat0PengsADiscard() throws Exception {
		// Seat 0 holds two 27s, and seat 3 has drawn a 27 with TURN 3 and DREW 1, so after two
		// ticks seat 0 is offered PENG but not GANG.
		Table t = Table.load(new Record()
				.hand(0, 27, 27, 14, 15, 16, 18, 19, 20, 21, 22, 28, 29, 30)
				.hand(1, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6)
				.hand(2, 9, 9, 10, 10, 11, 11, 12, 12, 17, 17, 24, 24, 25)
				.hand(3, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13)
				.drawn(3, 27).set(Record.TURN, 3).set(Record.DREW, 1));
		t.tick(2);
		assertTrue(t.shows(Table.PENG));
		assertFalse(t.shows(Table.GANG));
		t.tap(Table.PENG);
		MahjongPlayer me = t.seat(0);
		// One meld of three leaves 10 tiles in hand, matching CardNum + 3 * gMjNum = 13 in
		// checkPacket, and seat 0 must now discard.
		assertEquals(1, me.gMjNum);
		assertEquals(10, me.CardNum);
		assertTrue(me.bHand);
		assertTrue(t.game().canPlayTile);
		checkPacket(t);
	}

	@Test
	public void aSavedGameContinuesWithTheSameHands() throws Exception {
		Table t = Table.fresh();
		while (t.game().state != 1)
			t.tick(1);
		int[][] hands = { t.hand(0), t.hand(1), t.hand(2), t.hand(3) };
		// Cloned, so later changes to the engine's array cannot alter the expected value.
		int[] order = t.host.activity.engine.dealOrder.clone();

		// Exits and confirms; a fresh Host then taps at 550, 210 and confirms, and the new Table
		// must show the same hands and deal order.
		t.tap(Table.EXIT);
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		Host restarted = new Host();
		restarted.tap(550, 210);
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		Table again = new Table(restarted);
		for (int s = 0; s < 4; s++)
			assertArrayEquals(hands[s], again.hand(s));
		assertArrayEquals(order, again.host.activity.engine.dealOrder);
	}
}
