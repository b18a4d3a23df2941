/*
 * Loads positions from save records and advances the engine by a set number of OnTimer ticks. The
 * outcome is read from the table's buttons and the seats' fields. seat0Draws gives seat 0 the next
 * draw after an unclaimed discard, and seat1ThrowsEast sets up a discard that other seats can
 * claim.
 */
package com.melsalia.hnmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules libhnmj plays by, seen on the table after positions loaded from save records. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static final int WHITE = 33;

	/** Seat 3 has just let go of a white dragon no one wants; seat 0 draws the given tile next. */
	private static Record seat0Draws(int drawn, int... hand) {
		// Seats 1-3 hold the same fillers (3..8, 12..17, then 21 or 22), so together with seat 0's
		// hand no kind goes past four. wall(drawn) makes the drawn kind the first tile off the
		// wall.
		return new Record().hand(0, hand)
				.hand(1, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16, 17, 21)
				.hand(2, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16, 17, 21)
				.hand(3, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16, 17, 22)
				.discarded(3, WHITE).wall(drawn);
	}

	private static boolean offersHu(Record record) throws Exception {
		Table t = Table.load(record);
		// Two ticks carry play from the claim phase to seat 0's draw. bHand must be set on seat 0
		// before the HU button is read.
		t.tick(2);
		assertTrue(t.seat(0).bHand);
		return t.shows(Table.HU);
	}

	@Test
	public void winningHandsAreSetsAndAPairOrSevenPairsWithTheWildcardStandingIn() throws Exception {
		// Four sets (0-1-2, 9-10-11, 18-19-20, three 27s) plus 28, with the drawn 28 as the pair,
		// make a win.
		assertTrue(offersHu(seat0Draws(28, 0, 1, 2, 9, 10, 11, 18, 19, 20, 27, 27, 27, 28)));
		// Seven pairs: 0, 2, 9, 11, 18 and 20 twice each, with the drawn 30 matching the 30 in
		// hand.
		assertTrue(offersHu(seat0Draws(30, 0, 0, 2, 2, 9, 9, 11, 11, 18, 18, 20, 20, 30)));
		// The same sets drawing 29 leave 28 and 29 unpaired, so there is no win.
		assertFalse(offersHu(seat0Draws(29, 0, 1, 2, 9, 10, 11, 18, 19, 20, 27, 27, 27, 28)));

		// Kind 31 takes the place of the third 27 only when WK names it as the wildcard.
		int[] wildSets = { 0, 1, 2, 9, 10, 11, 18, 19, 20, 27, 27, 31, 28 };
		assertTrue(offersHu(seat0Draws(28, wildSets).set(Record.WK, 31)));
		assertFalse(offersHu(seat0Draws(28, wildSets)));
		// Here 31 takes the place of the second 20 in a seven-pairs hand.
		assertTrue(offersHu(seat0Draws(30, 0, 0, 2, 2, 9, 9, 11, 11, 18, 18, 20, 31, 30).set(Record.WK, 31)));
	}

	@Test
	public void aSelfDrawnWinEndsTheHandWithZeroSumScores() throws Exception {
		Table t = Table.load(seat0Draws(28, 0, 1, 2, 9, 10, 11, 18, 19, 20, 27, 27, 27, 28));
		t.tick(2);
		t.tap(Table.HU);
		assertTrue(t.seat(0).bhu);
		// Twenty more ticks reach game state 2. The four currscore values must then sum to zero,
		// with the winner above zero.
		t.tick(20);
		assertEquals(2, t.game().state);
		int sum = 0;
		for (MahjongPlayer p : t.game().players)
			sum += p.currscore;
		assertEquals(0, sum);
		assertTrue(t.seat(0).currscore > 0);
	}

	/** Seat 1 draws an east wind it throws away at once; seat 2 holds a pair of east. */
	private static Record seat1ThrowsEast(int[] seat0, int[] seat3) {
		// TURN 1 with DREW 1 puts seat 1 mid-turn with 14 tiles, the drawn one being east (27).
		// Seat 2's two 27s can make a peng on it.
		return new Record().hand(0, seat0)
				.hand(1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13).drawn(1, 27)
				.hand(2, 27, 27, 12, 12, 14, 15, 16, 17, 29, 29, 30, 30, 31)
				.hand(3, seat3).set(Record.TURN, 1).set(Record.DREW, 1);
	}

	/**
	 * Three runs in 18..26, three 28s and a single 27, so an east completes the pair.
	 */
	private static final int[] WAITS_ON_EAST = { 18, 19, 20, 21, 22, 23, 24, 25, 26, 28, 28, 28, 27 };
	/**
	 * No incomplete set here that an east could finish.
	 */
	private static final int[] NOTHING = { 3, 4, 5, 6, 7, 8, 12, 17, 29, 30, 31, 32, 32 };

	@Test
	public void aWinOnADiscardComesBeforeAPengAndOnlyWhereTheRulesAllowIt() throws Exception {
		// Seat 3 can win on the east while seat 2 can peng it. The win is taken, and seat 2 melds
		// nothing.
		Table t = Table.load(seat1ThrowsEast(NOTHING, WAITS_ON_EAST));
		t.tick(2);
		assertFalse(t.shows(Table.PENG));
		t.tick(10);
		assertTrue(t.seat(3).bhu);
		assertEquals(0, t.seat(2).gMjNum);

		// Seat 0 now holds the waiting hand, so the player gets the HU button and the win again
		// beats the peng.
		t = Table.load(seat1ThrowsEast(WAITS_ON_EAST, NOTHING));
		t.tick(2);
		assertTrue(t.shows(Table.HU));
		t.tap(Table.HU);
		assertTrue(t.seat(0).bhu);
		assertEquals(0, t.seat(2).gMjNum);

		// With DIS at 0, the same position offers no win on a discard, so seat 2's peng goes
		// through.
		t = Table.load(seat1ThrowsEast(WAITS_ON_EAST, NOTHING).set(Record.DIS, 0));
		t.tick(2);
		assertFalse(t.shows(Table.HU));
		t.tick(10);
		assertFalse(t.seat(0).bhu);
		assertEquals(1, t.seat(2).gMjNum);
	}

	@Test
	public void aKongTakesAReplacementTile() throws Exception {
		// Three 0s in hand plus the drawn 0 make four, which must offer a kong.
		Table t = Table.load(seat0Draws(0, 0, 0, 0, 9, 10, 11, 18, 19, 20, 27, 28, 29, 30));
		t.tick(2);
		int wall = 0;
		// The first 72 entries of tiles are summed before and after the kong. The replacement draw
		// must lower the sum by exactly one.
		for (int i = 0; i < 72; i++)
			wall += t.game().tiles[i];
		assertTrue(t.shows(Table.GANG));
		t.tap(Table.GANG);
		MahjongPlayer me = t.seat(0);
		assertEquals(1, me.gMjNum);
		assertEquals(4, me.gMj[0].size);
		// 14 tiles minus the four in the kong leaves 10 in hand, with the replacement held as the
		// drawn tile (bHand).
		assertEquals(10, me.CardNum);
		assertTrue(me.bHand);
		int after = 0;
		for (int i = 0; i < 72; i++)
			after += t.game().tiles[i];
		assertEquals(wall - 1, after);
		GameTest.checkPacket(t);
	}
}
