/*
 * Mutable holder for an integer x and y position.
 */
package com.melsalia.hnmj;

final class PosPair {

	int posX;
	int posY;
}
