/*
 * Static lookup tables for encoding text in five character modes, plus a pruning step over
 * BitCostState candidates. CHAR_MAP gives each character's code in each mode, and characters not
 * listed keep the default 0. LATCH_TABLE and SHIFT_TABLE give the codes for changing mode, and
 * removeRedundant drops any candidate that another candidate can afford.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public final class AztecEncodingTables {

	// Mode names; their positions are the mode indices used in the tables below
	public static final String[] MODE_NAMES = {
			"UPPER", // 0
			"LOWER", // 1
			"DIGIT", // 2
			"MIXED", // 3
			"PUNCT"  // 4
	};

	// Latch codes between modes, [from][to], packed as (bit count << 16) | code
	public static final int[][] LATCH_TABLE = {
			{
					0,
					327708,
					327710,
					327709,
					656318
			},
			{
					590318,
					0,
					327710,
					327709,
					656318
			},
			{
					262158,
					590300,
					0,
					590301,
					932798
			},
			{
					327709,
					327708,
					656318,
					0,
					327710
			},
			{
					327711,
					656380,
					656382,
					656381,
					0
			}
	};

	// [mode][character] -> the character's code in that mode
	public static final int[][] CHAR_MAP = new int[5][256];
	static {
		// Space is 1 in the first three modes, and letters or digits count up from 2, so 'A' maps
		// to 2, 'Z' to 27 and '9' to 11.
		CHAR_MAP[0][' '] = 1;
		for (int c = 'A'; c <= 'Z'; c++) {
			CHAR_MAP[0][c] = c - 'A' + 2;
		}
		CHAR_MAP[1][' '] = 1;
		for (int c = 'a'; c <= 'z'; c++) {
			CHAR_MAP[1][c] = c - 'a' + 2;
		}
		CHAR_MAP[2][' '] = 1;
		for (int c = '0'; c <= '9'; c++) {
			CHAR_MAP[2][c] = c - '0' + 2;
		}
		CHAR_MAP[2][','] = 12;
		CHAR_MAP[2]['.'] = 13;
		int[] mixedTableMembers = {
				0, 32, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, 64, 92, 94, 95, 96, 124, 126, 127
		};
		// Each listed character's code is its index in the list, so 32 becomes 1 and 64 becomes
		// 20.
		for (int i = 0; i < mixedTableMembers.length; i++) {
			CHAR_MAP[3][mixedTableMembers[i]] = i;
		}
		int[] punctTableMembers = {
				0, 13, 0, 0, 0, 0, 33, 39, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 91, 93, 123, 125
		};
		for (int i = 0; i < punctTableMembers.length; i++) {
			// Zero entries are skipped, so placeholder positions assign nothing; for example, 33
			// at index 6 gets code 6.
			if (punctTableMembers[i] > 0) {
				CHAR_MAP[4][punctTableMembers[i]] = i;
			}
		}
	}

	// Shift codes [from][to]; -1 where no shift exists
	public static final int[][] SHIFT_TABLE = new int[6][6]; // mode shift codes, per table
	static {
		// Every pair starts at -1 and only the six pairs assigned below get a shift code, so row 5
		// and column 5 stay -1 throughout.
		for (int[] table : SHIFT_TABLE) {
			Arrays.fill(table, -1);
		}
		SHIFT_TABLE[0][4] = 0;
		SHIFT_TABLE[1][4] = 0;
		SHIFT_TABLE[1][0] = 28;
		SHIFT_TABLE[3][4] = 0;
		SHIFT_TABLE[2][4] = 0;
		SHIFT_TABLE[2][0] = 15;
	}

	/**
	 * Keeps only candidates that no kept candidate can afford. Each new entry is dropped at the
	 * first kept entry that can afford it; otherwise, kept entries that it can afford are removed
	 * and it is appended. When two entries can afford each other, the earlier one stays.
	 */
	public static LinkedList removeRedundant(LinkedList entries) {
		LinkedList list = new LinkedList<>();
		loop:
		for (BitCostState newBC : (LinkedList<BitCostState>) entries) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				BitCostState oldBC = (BitCostState) iterator.next();
				if (oldBC.canAfford(newBC)) {
					continue loop;
				}
				if (newBC.canAfford(oldBC)) {
					iterator.remove();
				}
			}
			list.add(newBC);
		}
		return list;
	}

}
