/*
 * Wraps GameEngine.ConnectGameSvr in a Runnable so a thread or handler can run the server connect.
 */
package com.melsalia.hnmj;

final class ConnectRunnable implements Runnable {
	private GameEngine engine;

	ConnectRunnable( GameEngine engine ) {
		this.engine = engine;
	}

	@Override
	public final void run() {
		engine.ConnectGameSvr( );
	}
}
