/*
 * Checks ArrayFormatter's four formatters. Elements print as unsigned decimals in brackets, an
 * empty array gives "[]" and null gives "null".
 */
package util.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayFormatterTest {

	@Test
	public void formatsElementsAsUnsignedNumbers() {
		// -1 is all ones in each width, so it reads as 255, 65535, 4294967295 and
		// 18446744073709551615, which is 2 to the 64 minus 1.
		assertEquals("[0, 255]", ArrayFormatter.formatBytes(new byte[] { 0, -1 }));
		assertEquals("[1, 65535]", ArrayFormatter.formatShorts(new short[] { 1, -1 }));
		assertEquals("[4294967295]", ArrayFormatter.formatInts(new int[] { -1 }));
		assertEquals("[18446744073709551615, 7]", ArrayFormatter.formatLongs(new long[] { -1, 7 }));
	}

	@Test
	public void emptyAndNullArrays() {
		assertEquals("[]", ArrayFormatter.formatInts(new int[0]));
		assertEquals("null", ArrayFormatter.formatBytes(null));
		assertEquals("null", ArrayFormatter.formatShorts(null));
		assertEquals("null", ArrayFormatter.formatInts(null));
		assertEquals("null", ArrayFormatter.formatLongs(null));
	}
}
