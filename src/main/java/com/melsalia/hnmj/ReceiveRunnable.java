/*
 * Reader thread for the game socket. It reads blocks into engine.pendingBuffer and hands each one,
 * with its length, to engine.GetMessage until the stream ends, a read fails or socket becomes
 * null.
 */
package com.melsalia.hnmj;

import android.util.Log;

final class ReceiveRunnable implements Runnable {
	private GameEngine engine;

	ReceiveRunnable( GameEngine engine ) {
		this.engine = engine;
	}

	@Override
	public final void run() {
		int lRetCode = 0;
		// A null socket is noticed only after the current blocking read returns.
		while (engine.socket != null) {
			try {
				// The same buffer is reused for every read, so GetMessage must finish with its
				// contents before the next read overwrites them.
				lRetCode = engine.reader.read( engine.pendingBuffer );
				if (lRetCode > 0) {
					// For example, a 12-byte read produces a status of "接收消息 12 " followed by the
					// first buffer element.
					engine.statusText = "接收消息 " + Integer.toString( lRetCode ) + " " + Integer.toString( engine.pendingBuffer[0] );
					engine.GetMessage( engine.pendingBuffer, lRetCode );
				}
				else {
					// A return of 0 or -1 (end of stream) ends the loop, just like an exception.
					break;
				}
			} catch (Exception e) {
				break;
			}
		}
		Log.v( "123", "监听线程结束" );
	}
}
