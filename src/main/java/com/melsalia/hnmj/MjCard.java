package com.melsalia.hnmj;

/**
 * 本地保存的麻将牌
 * 
 */
final class MjCard {
	char suit; // 点数
	char value; // 花色
}
