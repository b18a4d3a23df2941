package com.melsalia.hnmj;

/**
 * 本地保存的麻将牌
 * 
 */
final class MjCard {
	char suit; // 花色
	char value; // 点数
}
