/*
 * Holds four slots, each pairing a primary and a secondary MjCard with a char code; the
 * constructor fills both card arrays with fresh cards.
 */
package com.melsalia.hnmj;

final class CardSlots
{
  MjCard[] primary;
  MjCard[] secondary;
  char[] codes;
  char marker;
  int size;

public CardSlots() {
    primary = new MjCard[4];
    secondary = new MjCard[4];
    codes = new char[4];
    for (int i = 0; i < 4; i++) {
      primary[i] = new MjCard();
      secondary[i] = new MjCard();
    }
  }
}
