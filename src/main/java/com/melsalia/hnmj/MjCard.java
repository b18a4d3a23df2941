/*
 * A single card as a point and group pair, copied field by field through MahjongPlayer.copyCard.
 */
package com.melsalia.hnmj;

/**
 * 本地保存的麻将牌
 * 
 */
final class MjCard {
	char point; // 点数
	char group; // 花色
}
