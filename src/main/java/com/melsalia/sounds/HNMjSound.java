/*
 * Declares integer codes for game sounds and three static maps from those codes to values that can
 * be handed to SoundPool loading. soundMap holds effect codes 1 to 24, womanSoundMap holds female
 * voice codes 33 to 73, and manSoundMap holds male voice codes 74 to 114. The maps are filled
 * once, in the static initializer, when the class loads. Every declared constant is a key in
 * exactly one map, and codes 25 to 32 are not used. Each male voice code equals its female
 * counterpart plus 41.
 */
package com.melsalia.sounds;

import java.util.HashMap;

public class HNMjSound {

	/**
	 * Effect codes run 1 to 24 without gaps, in the same order as soundMap's keys.
	 */
	public static final int ACTION = 1;
	public static final int BUTTON = 2;
	public static final int CHANGEMJ = 3;
	public static final int CHECK = 4;
	public static final int CHOUMA = 5;
	public static final int CLICK = 6;
	public static final int CLICK_UP = 7;
	public static final int DAPAI = 8;
	public static final int GIVEMJ = 9;
	public static final int HIDEMJ = 10;
	public static final int MENUMOVE = 11;
	public static final int MOPAI = 12;
	public static final int MOVE = 13;
	public static final int MSG = 14;
	public static final int PASS = 15;
	public static final int PUNCH = 16;
	public static final int RING = 17;
	public static final int SELECT = 18;
	public static final int SENDMJ = 19;
	public static final int SEZI = 20;
	public static final int SHOWMJ = 21;
	public static final int START = 22;
	public static final int TA = 23;
	public static final int WIN = 24;
	/**
	 * Female suit codes are consecutive, so tile n of a suit is the suit base plus n minus 1; for
	 * example, FEMALE_WAN_5 is 51 + 4 = 55.
	 */
	public static final int FEMALE_WAN_1 = 51;
	public static final int FEMALE_WAN_2 = 52;
	public static final int FEMALE_WAN_3 = 53;
	public static final int FEMALE_WAN_4 = 54;
	public static final int FEMALE_WAN_5 = 55;
	public static final int FEMALE_WAN_6 = 56;
	public static final int FEMALE_WAN_7 = 57;
	public static final int FEMALE_WAN_8 = 58;
	public static final int FEMALE_WAN_9 = 59;
	/**
	 * Numerically the female suits run bing 33 to 41, tiao 42 to 50, then wan 51 to 59, the
	 * reverse of their declaration order.
	 */
	public static final int FEMALE_TIAO_1 = 42;
	public static final int FEMALE_TIAO_2 = 43;
	public static final int FEMALE_TIAO_3 = 44;
	public static final int FEMALE_TIAO_4 = 45;
	public static final int FEMALE_TIAO_5 = 46;
	public static final int FEMALE_TIAO_6 = 47;
	public static final int FEMALE_TIAO_7 = 48;
	public static final int FEMALE_TIAO_8 = 49;
	public static final int FEMALE_TIAO_9 = 50;
	public static final int FEMALE_BING_1 = 33;
	public static final int FEMALE_BING_2 = 34;
	public static final int FEMALE_BING_3 = 35;
	public static final int FEMALE_BING_4 = 36;
	public static final int FEMALE_BING_5 = 37;
	public static final int FEMALE_BING_6 = 38;
	public static final int FEMALE_BING_7 = 39;
	public static final int FEMALE_BING_8 = 40;
	public static final int FEMALE_BING_9 = 41;
	/**
	 * Wind codes are not declared in numeric order: NAN is 61 and XI is 62, so numerically the
	 * winds go DONG, NAN, XI, BEI.
	 */
	public static final int FEMALE_DONG = 60;
	public static final int FEMALE_XI = 62;
	public static final int FEMALE_NAN = 61;
	public static final int FEMALE_BEI = 63;
	/**
	 * Dragon codes 64 to 66 follow the winds directly.
	 */
	public static final int FEMALE_HONGZHONG = 64;
	public static final int FEMALE_FACAI = 65;
	public static final int FEMALE_BAIBAN = 66;
	/**
	 * Call codes 67 to 73 are likewise declared out of order; numerically they run PENG, TING,
	 * GANG, HU, BUHUA, CHI, ZIMO.
	 */
	public static final int FEMALE_BUHUA = 71;
	public static final int FEMALE_CHI = 72;
	public static final int FEMALE_ZIMO = 73;
	public static final int FEMALE_GANG = 69;
	public static final int FEMALE_HU = 70;
	public static final int FEMALE_PENG = 67;
	public static final int FEMALE_TING = 68;
	/**
	 * Worked case of the +41 shift: FEMALE_WAN_1 is 51 and MALE_WAN_1 is 51 + 41 = 92; the last
	 * code, MALE_ZIMO, is 73 + 41 = 114.
	 */
	public static final int MALE_WAN_1 = 92;
	public static final int MALE_WAN_2 = 93;
	public static final int MALE_WAN_3 = 94;
	public static final int MALE_WAN_4 = 95;
	public static final int MALE_WAN_5 = 96;
	public static final int MALE_WAN_6 = 97;
	public static final int MALE_WAN_7 = 98;
	public static final int MALE_WAN_8 = 99;
	public static final int MALE_WAN_9 = 100;
	/**
	 * Male tiao 83 to 91, bing 74 to 82 and wan 92 to 100 keep the female numeric order of bing,
	 * tiao, wan.
	 */
	public static final int MALE_TIAO_1 = 83;
	public static final int MALE_TIAO_2 = 84;
	public static final int MALE_TIAO_3 = 85;
	public static final int MALE_TIAO_4 = 86;
	public static final int MALE_TIAO_5 = 87;
	public static final int MALE_TIAO_6 = 88;
	public static final int MALE_TIAO_7 = 89;
	public static final int MALE_TIAO_8 = 90;
	public static final int MALE_TIAO_9 = 91;
	public static final int MALE_BING_1 = 74;
	public static final int MALE_BING_2 = 75;
	public static final int MALE_BING_3 = 76;
	public static final int MALE_BING_4 = 77;
	public static final int MALE_BING_5 = 78;
	public static final int MALE_BING_6 = 79;
	public static final int MALE_BING_7 = 80;
	public static final int MALE_BING_8 = 81;
	public static final int MALE_BING_9 = 82;
	/**
	 * Male winds keep the same swap as the female ones: MALE_NAN is 102 and MALE_XI is 103.
	 */
	public static final int MALE_DONG = 101;
	public static final int MALE_XI = 103;
	public static final int MALE_NAN = 102;
	public static final int MALE_BEI = 104;
	public static final int MALE_HONGZHONG = 105;
	public static final int MALE_FACAI = 106;
	public static final int MALE_BAIBAN = 107;
	/**
	 * Male call codes 108 to 114 follow the same order as the female codes 67 to 73.
	 */
	public static final int MALE_BUHUA = 112;
	public static final int MALE_CHI = 113;
	public static final int MALE_ZIMO = 114;
	public static final int MALE_GANG = 110;
	public static final int MALE_HU = 111;
	public static final int MALE_PENG = 108;
	public static final int MALE_TING = 109;
	/**
	 * Effect sounds keyed by codes 1 to 24; the map is public, static and mutable, so any class
	 * can read or change it.
	 */
	public static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
	/**
	 * Female voice sounds keyed by 33 to 73, which is 41 entries.
	 */
	public static HashMap<Integer, Integer> womanSoundMap = new HashMap<Integer, Integer>();
	/**
	 * Male voice sounds keyed by 74 to 114, again 41 entries.
	 */
	public static HashMap<Integer, Integer> manSoundMap = new HashMap<Integer, Integer>();

	static {
		// Runs once at class initialization, so the maps are filled before any access through
		// HNMjSound completes.
		soundMap.put(1, 2130968576);
		soundMap.put(2, 2130968577);
		soundMap.put(3, 2130968578);
		soundMap.put(4, 2130968579);
		soundMap.put(5, 2130968580);
		soundMap.put(6, 2130968581);
		soundMap.put(7, 2130968582);
		soundMap.put(8, 2130968583);
		soundMap.put(9, 2130968625);
		soundMap.put(10, 2130968626);
		soundMap.put(11, 2130968668);
		soundMap.put(12, 2130968669);
		soundMap.put(13, 2130968670);
		soundMap.put(14, 2130968671);
		soundMap.put(15, 2130968673);
		soundMap.put(16, 2130968674);
		soundMap.put(17, 2130968675);
		soundMap.put(18, 2130968676);
		soundMap.put(19, 2130968677);
		soundMap.put(20, 2130968678);
		soundMap.put(21, 2130968679);
		soundMap.put(22, 2130968680);
		soundMap.put(23, 2130968681);
		soundMap.put(24, 2130968682);
		// Female entries are put in numeric key order 33 to 59; insertion order has no effect on
		// lookups because HashMap is unordered.
		womanSoundMap.put(33, 2130968586);
		womanSoundMap.put(34, 2130968587);
		womanSoundMap.put(35, 2130968588);
		womanSoundMap.put(36, 2130968589);
		womanSoundMap.put(37, 2130968590);
		womanSoundMap.put(38, 2130968591);
		womanSoundMap.put(39, 2130968592);
		womanSoundMap.put(40, 2130968593);
		womanSoundMap.put(41, 2130968594);
		womanSoundMap.put(42, 2130968604);
		womanSoundMap.put(43, 2130968605);
		womanSoundMap.put(44, 2130968606);
		womanSoundMap.put(45, 2130968607);
		womanSoundMap.put(46, 2130968608);
		womanSoundMap.put(47, 2130968609);
		womanSoundMap.put(48, 2130968610);
		womanSoundMap.put(49, 2130968611);
		womanSoundMap.put(50, 2130968612);
		womanSoundMap.put(51, 2130968614);
		womanSoundMap.put(52, 2130968615);
		womanSoundMap.put(53, 2130968616);
		womanSoundMap.put(54, 2130968617);
		womanSoundMap.put(55, 2130968618);
		womanSoundMap.put(56, 2130968619);
		womanSoundMap.put(57, 2130968620);
		womanSoundMap.put(58, 2130968621);
		womanSoundMap.put(59, 2130968622);
		// Wind and call entries are inserted out of key order, matching the declarations; each key
		// is still put exactly once, so no entry overwrites another.
		womanSoundMap.put(60, 2130968597);
		womanSoundMap.put(62, 2130968623);
		womanSoundMap.put(61, 2130968602);
		womanSoundMap.put(63, 2130968585);
		womanSoundMap.put(64, 2130968600);
		womanSoundMap.put(65, 2130968598);
		womanSoundMap.put(66, 2130968584);
		womanSoundMap.put(71, 2130968595);
		womanSoundMap.put(72, 2130968596);
		womanSoundMap.put(69, 2130968599);
		womanSoundMap.put(70, 2130968601);
		womanSoundMap.put(67, 2130968603);
		womanSoundMap.put(68, 2130968613);
		womanSoundMap.put(73, 2130968624);
		// Male entries follow the same pattern, with each key 41 above its female counterpart.
		manSoundMap.put(74, 2130968629);
		manSoundMap.put(75, 2130968630);
		manSoundMap.put(76, 2130968631);
		manSoundMap.put(77, 2130968632);
		manSoundMap.put(78, 2130968633);
		manSoundMap.put(79, 2130968634);
		manSoundMap.put(80, 2130968635);
		manSoundMap.put(81, 2130968636);
		manSoundMap.put(82, 2130968637);
		manSoundMap.put(83, 2130968647);
		manSoundMap.put(84, 2130968648);
		manSoundMap.put(85, 2130968649);
		manSoundMap.put(86, 2130968650);
		manSoundMap.put(87, 2130968651);
		manSoundMap.put(88, 2130968652);
		manSoundMap.put(89, 2130968653);
		manSoundMap.put(90, 2130968654);
		manSoundMap.put(91, 2130968655);
		manSoundMap.put(92, 2130968657);
		manSoundMap.put(93, 2130968658);
		manSoundMap.put(94, 2130968659);
		manSoundMap.put(95, 2130968660);
		manSoundMap.put(96, 2130968661);
		manSoundMap.put(97, 2130968662);
		manSoundMap.put(98, 2130968663);
		manSoundMap.put(99, 2130968664);
		manSoundMap.put(100, 2130968665);
		manSoundMap.put(101, 2130968640);
		manSoundMap.put(102, 2130968645);
		manSoundMap.put(103, 2130968666);
		manSoundMap.put(104, 2130968628);
		manSoundMap.put(105, 2130968643);
		manSoundMap.put(106, 2130968641);
		manSoundMap.put(107, 2130968627);
		manSoundMap.put(112, 2130968638);
		manSoundMap.put(113, 2130968639);
		manSoundMap.put(110, 2130968642);
		manSoundMap.put(111, 2130968644);
		manSoundMap.put(108, 2130968646);
		manSoundMap.put(109, 2130968656);
		manSoundMap.put(114, 2130968667);
	}
}
