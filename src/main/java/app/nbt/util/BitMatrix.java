/*
 * Parses strings of '0' and '1', one per row, into a fixed boolean grid and reads it back by cell,
 * row, column or set-cell count.
 */
package app.nbt.util;

import java.util.Arrays;

public class BitMatrix {
	private final boolean[][] bits;
	
	public BitMatrix(String... rows) {
		// The first string sets the width; with rows "101","01" the second row fails the length
		// check below.
		bits = new boolean[rows.length][rows[0].length()];
		for (int i = 0; i < rows.length; i++) {
			final int length = rows[i].length();
			if (length != bits[i].length) throw new IllegalArgumentException("Lengths of each string should be equal");
			for (int i1 = 0; i1 < length; i1++) {
				switch (rows[i].charAt(i1)) {
					case '0':
						bits[i][i1] = false;
					break;
					case '1':
						bits[i][i1] = true;
					break;
					default:
						throw new IllegalArgumentException("Strings may only contain '0' and '1'");
				}
			}
		}
	}
	
	public int countSet() {
		int i = 0;
		for (boolean[] b1 : bits)
			for (boolean b2 : b1) if (b2) i++;
		return i;
	}
	
	public boolean[] getColumn(int index) {
		boolean[] ret = new boolean[bits.length];
		for (int i = 0; i < getHeight(); i++) {
			ret[i] = bits[i][index];
		}
		return ret;
	}
	
	public boolean[] getRow(int index) {
		// Returns a copy, so callers cannot alter the grid.
		return Arrays.copyOf(bits[index], bits[index].length);
	}
	
	/**
	 * x picks the column, y the row.
	 */
	public boolean get(int x, int y) {
		return bits[y][x];
	}
	
	public int getWidth() {
		return bits[0].length;
	}
	
	public int getHeight() {
		return bits.length;
	}
}
