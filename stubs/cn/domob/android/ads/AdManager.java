/*
 * Stand-in for the Domob ad SDK, which no package registry serves: only the type the game names.
 * It shows no ads.
 */
package cn.domob.android.ads;

public class AdManager {

	public enum ErrorCode {
	}
}
