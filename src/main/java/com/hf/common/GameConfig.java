/*
 * Holds a fixed table of twelve pay codes and twelve display strings, both as named constants and
 * as two arrays built in the same order. A code and its text belong together by position:
 * PAYCODE[i] pairs with PAYCODESTxT[i], so index 0 gives "5138201" together with the first text.
 * No method is involved, and callers read the fields directly.
 */
package com.hf.common;

public class GameConfig {
	/**
	 * Each code constant supplies the element at the same position in PAYCODE. Constants are
	 * numbered from 1, while array indices start at 0.
	 */
	public static final String THREE_PAYCODE_DIAMOND_1 = "5138201";
	public static final String THREE_PAYCODE_DIAMOND_2 = "5138202";
	public static final String THREE_PAYCODE_DIAMOND_3 = "5138203";
	public static final String THREE_PAYCODE_DIAMOND_4 = "5138204";
	public static final String THREE_PAYCODE_DIAMOND_5 = "5138205";
	public static final String THREE_PAYCODE_DIAMOND_6 = "5138206";
	public static final String THREE_PAYCODE_DIAMOND_7 = "5138207";
	public static final String THREE_PAYCODE_DIAMOND_8 = "5138208";
	public static final String THREE_PAYCODE_DIAMOND_9 = "5138209";
	public static final String THREE_PAYCODE_DIAMOND_10 = "5138201";
	public static final String THREE_PAYCODE_DIAMOND_11 = "5138210";
	public static final String THREE_PAYCODE_DIAMOND_12 = "5138211";
	/**
	 * Each text constant belongs to the code constant with the same suffix number.
	 */
	public static final String THREE_PAYCODETXT_DIAMOND_1 = "海量金币！更多体力！更能获得邓感超人！超级二段跳！";
	public static final String THREE_PAYCODETXT_DIAMOND_2 = "海量金币！更多体力！更能获得女神Baby！超级浮空术！";
	public static final String THREE_PAYCODETXT_DIAMOND_3 = "超萌小咪领回家！体力 金币加成直上70%";
	public static final String THREE_PAYCODETXT_DIAMOND_4 = "超萌可爱球领回家！分数+90% 金币加成直上80%";
	public static final String THREE_PAYCODETXT_DIAMOND_5 = "超萌胖天使领回家！分数+120% 金币加成直上100%";
	public static final String THREE_PAYCODETXT_DIAMOND_6 = "海量金币！超多体力！超高性价比！";
	public static final String THREE_PAYCODETXT_DIAMOND_7 = "超萌小咪领回家！";
	public static final String THREE_PAYCODETXT_DIAMOND_8 = "超萌可爱球领回家！";
	public static final String THREE_PAYCODETXT_DIAMOND_9 = "超萌胖天使领回家！";
	public static final String THREE_PAYCODETXT_DIAMOND_10 = "获得邓感超人！超级浮空术！";
	public static final String THREE_PAYCODETXT_DIAMOND_11 = "获得女神Baby！超级二段跳！";
	public static final String THREE_PAYCODETXT_DIAMOND_12 = "完美复活继续体验！";

	/**
	 * The order here must match PAYCODE exactly. Inserting or moving an entry in one array but not
	 * the other shifts every later pairing.
	 */
	public static final String[] PAYCODESTxT = { THREE_PAYCODETXT_DIAMOND_1,
			THREE_PAYCODETXT_DIAMOND_2, THREE_PAYCODETXT_DIAMOND_3,
			THREE_PAYCODETXT_DIAMOND_4, THREE_PAYCODETXT_DIAMOND_5,
			THREE_PAYCODETXT_DIAMOND_6, THREE_PAYCODETXT_DIAMOND_7,
			THREE_PAYCODETXT_DIAMOND_8, THREE_PAYCODETXT_DIAMOND_9,
			THREE_PAYCODETXT_DIAMOND_10, THREE_PAYCODETXT_DIAMOND_11,
			THREE_PAYCODETXT_DIAMOND_12 };
	/**
	 * Twelve entries at indices 0 to 11, where the constant with suffix n sits at index n-1; for
	 * example, THREE_PAYCODE_DIAMOND_12 is at index 11.
	 */
	public static final String[] PAYCODE = { THREE_PAYCODE_DIAMOND_1,
			THREE_PAYCODE_DIAMOND_2, THREE_PAYCODE_DIAMOND_3,
			THREE_PAYCODE_DIAMOND_4, THREE_PAYCODE_DIAMOND_5,
			THREE_PAYCODE_DIAMOND_6, THREE_PAYCODE_DIAMOND_7,
			THREE_PAYCODE_DIAMOND_8, THREE_PAYCODE_DIAMOND_9,
			THREE_PAYCODE_DIAMOND_10, THREE_PAYCODE_DIAMOND_11,
			THREE_PAYCODE_DIAMOND_12 };
}
