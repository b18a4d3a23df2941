/*
 * Builds a save position as an int array addressed by named offsets, and counts how many copies of
 * each kind have been placed. write() fills the wall with the remaining copies and then serialises
 * the array.
 */
package com.melsalia.hnmj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A position in libhnmj's own save-record format (hnmj.sav in the files folder): "HNMJ", version 1,
 * the payload length, then the engine's state as 533 little-endian ints. Tiles are kinds 0..33
 * (wan 0-8, tiao 9-17, tong 18-26, E S W N red green white 27-33). The wall is filled with the
 * tiles no one holds, after the ones given to wall().
 */
class Record {

	/**
	 * These are offsets into v for table-wide fields. The wall takes the 136 slots from WALL (8)
	 * up to WPOS (144), four of each of 34 kinds.
	 */
	static final int RDIS = 0, RWILD = 1, DIS = 2, WK = 3, STATE = 4, WALL = 8, WPOS = 144, WEND = 145,
			PHASE = 148, TURN = 149, DREW = 151, CTILE = 152, CFROM = 153, WINNER = 157, IDS = 163;
	/**
	 * These are per-seat offsets added by at(). Each seat's block is 90 ints starting at 173, so
	 * seat 3's block ends at 173 + 360 = 533, the array length.
	 */
	static final int N = 0, HAND = 1, HAS = 15, DRAW = 16, SHOWN = 79, SHOWN_TILE = 80, SCORE = 89;
	static final int CLAIM = 1;

	final int[] v = new int[533];
	private final int[] used = new int[34];
	private int[] wallFirst = new int[0];

	Record() {
		// These defaults are shared by every position. RulesTest changes single rules with set(),
		// for example DIS 0 or a WK kind.
		v[RDIS] = v[RWILD] = v[DIS] = v[STATE] = 1;
		v[WK] = v[WINNER] = -1;
		for (int s = 0; s < 4; s++) {
			// Every seat starts at a score of 10000, and the ids slots hold 0..3.
			v[at(s, SCORE)] = 10000;
			v[IDS + s] = s;
		}
	}

	static int at(int seat, int field) {
		// For example, seat 2's HAND + 0 is 173 + 180 + 1 = 354.
		return 173 + 90 * seat + field;
	}

	static int kind(MjCard tile) {
		// Groups 0..2 map point p to group * 9 + p - 1, so group 1 point 3 is 11. Any other group
		// gives 26 + p, so point 7 is 33.
		return tile.group < 3 ? tile.group * 9 + tile.point - 1 : 26 + tile.point;
	}

	Record set(int index, int value) {
		v[index] = value;
		return this;
	}

	Record hand(int seat, int... kinds) {
		v[at(seat, N)] = kinds.length;
		for (int i = 0; i < kinds.length; i++)
			v[at(seat, HAND + i)] = kinds[i];
		// More than four of one kind leaves used above 4, and write() then adds none of that kind
		// to the wall.
		for (int k : kinds)
			used[k]++;
		return this;
	}

	/** Seat s holds k as its drawn 14th tile. */
	Record drawn(int seat, int k) {
		v[at(seat, HAS)] = 1;
		v[at(seat, DRAW)] = k;
		used[k]++;
		return this;
	}

	/** Seat s has just discarded k, which is open to claims; seat 0 has no buttons. */
	Record discarded(int seat, int k) {
		v[at(seat, SHOWN)] = 1;
		v[at(seat, SHOWN_TILE)] = k;
		used[k]++;
		return set(PHASE, CLAIM).set(TURN, seat).set(CFROM, seat).set(CTILE, k);
	}

	Record wall(int... kinds) {
		// These kinds go first in the wall in the order given, so wall(28) makes 28 the next tile
		// drawn from WPOS 0.
		wallFirst = kinds;
		for (int k : kinds)
			used[k]++;
		return this;
	}

	void write(File dir) throws IOException {
		int n = 0;
		for (int k : wallFirst)
			v[WALL + n++] = k;
		// Every kind is topped up to four copies. A kind with 3 placed gets one wall slot, and one
		// with 0 placed gets four.
		for (int k = 0; k < 34; k++)
			for (int c = used[k]; c < 4; c++)
				v[WALL + n++] = k;
		v[WPOS] = 0;
		// WEND is the number of slots filled. With four 13-tile hands, one discard and one wall(k)
		// tile, it is 136 - 52 - 1 = 83 (the wall(k) tile is included).
		v[WEND] = n;
		// The 12 header bytes are magic, version and length, followed by 4 bytes per int: 12 +
		// 2132 = 2144.
		ByteBuffer b = ByteBuffer.allocate(12 + 4 * v.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put("HNMJ".getBytes()).putInt(1).putInt(4 * v.length);
		for (int x : v)
			b.putInt(x);
		try (FileOutputStream out = new FileOutputStream(new File(dir, "hnmj.sav"))) {
			out.write(b.array());
		}
	}
}
