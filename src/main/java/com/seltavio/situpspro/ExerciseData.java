package com.seltavio.situpspro;

public final class ExerciseData
{
	
	/**
	 * Rows come in blocks of nine, three rows per group. Each row's last value is the sum of the
	 * others: 4+3+3+2+6 = 18. The second-to-last value is the final set, which the trailing "max"
	 * notes repeat. Rows hold 6, 9 or 10 values, so callers must use each row's own length.
	 * CountHandler picks a row with programIndex/3%6*9 + programIndex%3 + level*3, which reaches
	 * at most 53.
	 */
	public static final int repTable[][] = {
		{ 4, 3, 3, 2, 6, 18 }, // base1L1
		{ 6, 5, 4, 4, 6, 25 }, // base1L2
		{ 5, 6, 7, 6, 9, 33 }, // base1L3
		
		{ 7, 7, 7, 9, 9, 39 }, // base2L1
		{ 8, 11, 9, 11, 9, 48 }, // base2L2
		{ 13, 14, 11, 12, 15, 65 }, // base2L3
		
		{ 14, 17, 12, 12, 11, 66 }, // base3L1
		{ 14, 16, 18, 15, 17, 80 }, // base3L2
		{ 18, 20, 15, 13, 22, 88 }, // base3L3
		
		{ 5, 8, 6, 6, 9, 34 }, // base1L1
		{ 8, 9, 7, 6, 10, 40 }, // base1L2
		{ 9, 11, 10, 8, 13, 51 }, // base1L3
				
		{ 13, 17, 12, 13, 14, 69 }, // base2L1
		{ 15, 17, 13, 13, 20, 78 }, // base2L2
		{ 17, 21, 16, 15, 21, 90 }, // base2L3
		
		{ 20, 22, 17, 15, 24, 98 }, // base3L1
		{ 23, 25, 19, 17, 25, 109 }, // base3L2
		{ 25, 24, 22, 23, 29, 123 }, // base3L3
		
		{ 14, 17, 12, 11, 15, 69 }, // base1L1
		{ 16, 17, 14, 13, 17, 77 }, // base1L2
		{ 17, 19, 15, 16, 20, 87 }, // base1L3
				
		{ 19, 24, 20, 18, 24, 105 }, // base2L1
		{ 22, 26, 23, 21, 27, 119 }, // base2L2
		{ 25, 32, 24, 23, 32, 136 }, // base2L3
		
		{ 23, 26, 22, 21, 30, 122 }, // base3L1
		{ 30, 35, 24, 24, 38, 151 }, // base3L2
		{ 35, 40, 32, 31, 45, 183 }, // base3L3 max 45

		{ 17, 21, 18, 16, 24, 96 }, // base1L1
		{ 20, 25, 19, 18, 27, 109 }, // base1L2
		{ 23, 26, 20, 19, 31, 119 }, // base1L3
				
		{ 28, 32, 25, 24, 37, 146 }, // base2L1
		{ 31, 37, 31, 30, 43, 172 }, // base2L2
		{ 36, 43, 34, 35, 51, 199 }, // base2L3
		
		{ 33, 37, 32, 32, 46, 180 }, // base3L1
		{ 37, 45, 38, 39, 52, 211 }, // base3L2
		{ 46, 49, 46, 46, 58, 245 }, // base3L3 max 58

		{ 27, 30, 24, 24, 30, 135 }, // base1L1
		{ 16, 15, 19, 20, 16, 16, 15, 39, 156 }, // base1L2
		{ 19, 18, 21, 22, 19, 17, 16, 45, 177 }, // base1L3 max 45
				
		{ 41, 51, 39, 34, 53, 218 }, // base2L1
		{ 28, 28, 29, 30, 22, 21, 23, 59, 240 }, // base2L2
		{ 27, 26, 30, 29, 27, 26, 31, 68, 264 }, // base2L3 max 68

		{ 53, 69, 45, 37, 60, 264 }, // base3L1
		{ 29, 29, 34, 35, 29, 28, 32, 68, 284 }, // base3L2
		{ 31, 31, 35, 37, 31, 31, 39, 76, 311 }, // base3L3 max 76

		{ 37, 44, 29, 24, 58, 192 }, // base1L1
		{ 22, 22, 24, 24, 20, 20, 16, 16, 66, 230 }, // base1L2
		{ 21, 21, 25, 27, 25, 22, 22, 22, 76, 261 }, // base1L3 max 76
				
		{ 61, 74, 36, 37, 77, 285 }, // base2L1
		{ 31, 31, 36, 33, 31, 31, 28, 28, 78, 327 }, // base2L2
		{ 34, 34, 46, 43, 35, 35, 28, 27, 89, 371 }, // base2L3 max 89

		{ 72, 83, 54, 46, 86, 341 }, // base3L1
		{ 35, 35, 44, 44, 38, 38, 30, 30, 92, 386 }, // base3L2
		{ 41, 41, 49, 49, 40, 40, 35, 35, 101, 431 }, // base3L3 max 101
		
	};

	/**
	 * Eighteen values in three rows of six.
	 */
	public static final int setDurations[] = {
		 60, 60, 60, 60, 60, 60, // 1
		 60, 60, 60, 60, 60, 60, // 2
		 60, 45, 45, 60, 45, 45, // 3
	};
}
