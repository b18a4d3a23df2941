/*
 * Wraps a Host whose screen is GameView for the rule and view tests. fresh() and load() reach the
 * table by the two menu paths. field() reads the view's private members by reflection to get the
 * game, its seats and its buttons. tick() and tap() are then the only inputs.
 */
package com.melsalia.hnmj;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;

/**
 * A game on the table, driven the way the program drives it: OnTimer ticks (TimerTickTask's
 * call) and touches. The surface's own timer is stopped so that the test owns the ticks.
 */
class Table {

	/**
	 * These are indices into the view's button array. Only rows with a centre in BUTTON_CENTRES
	 * can be tapped, and tapping a null row throws NullPointerException.
	 */
	static final int PENG = 0, GANG = 1, HU = 2, PASS = 3, NEXT = 5, EXIT = 8;
	private static final int[][] BUTTON_CENTRES = { { 361, 305 }, { 438, 305 }, { 514, 305 },
			{ 287, 305 }, null, { 660, 404 }, null, null, { 764, 20 } };

	final Host host;
	final GameView view;

	Table(Host host) {
		this.host = host;
		view = (GameView) host.screen();
		// Host's shown still points at this view, so later screen() calls do not fire
		// surfaceCreated again.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceDestroyed(shadowOf(view).getFakeSurfaceHolder());
	}

	/** From the menu: local game, InputView's button, the rule screen's confirm. */
	static Table fresh() throws Exception {
		Host host = new Host();
		HenanActivityTest.toTable(host);
		return new Table(host);
	}

	/** Writes the record, then continues it from the menu as a player would. */
	static Table load(Record record) throws Exception {
		Host host = new Host();
		// The file must exist before the menu tap, because that tap is the one that checks for a
		// record and asks to continue.
		record.write(host.activity.getFilesDir());
		host.tap(550, 210);
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		return new Table(host);
	}

	static Object field(Object owner, String name) {
		try {
			// getDeclaredField searches only the runtime class, not its superclasses. A missing
			// name fails the test with an AssertionError.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Game game() {
		return (Game) field(view, "game");
	}

	MahjongPlayer seat(int i) {
		return game().players[i];
	}

	BitButton button(int i) {
		return ((BitButtonArray) field(view, "buttonArray")).GetButton(i);
	}

	boolean shows(int button) {
		// A button counts only when it is both visible and enabled.
		return button(button).Visibled && button(button).Enabled;
	}

	void tick(int n) {
		for (int i = 0; i < n; i++)
			view.OnTimer();
	}

	void tap(int button) {
		host.tap(BUTTON_CENTRES[button][0], BUTTON_CENTRES[button][1]);
	}

	/** Taps seat 0's hand tile i; i == CardNum is the drawn tile. */
	void tapTile(int i) {
		int n = seat(0).CardNum;
		// This uses the layout GameViewTest checks, plus 28 to reach the centre. With n = 13, tile
		// 0 is tapped at -4 + 28 = 24. The drawn tile's centre is 744 + 28 = 772, and y is 399 +
		// 35.
		host.tap(i == n ? 772 : 800 - 56 * n - 76 + 56 * i + 28, 434);
	}

	/** The kinds (0..33) of a seat's hand as the table holds them. */
	int[] hand(int seat) {
		MahjongPlayer p = seat(seat);
		int[] kinds = new int[p.CardNum];
		for (int i = 0; i < kinds.length; i++)
			kinds[i] = Record.kind(p.Mj[i]);
		return kinds;
	}
}
