/*
 * Checks that HashHelper.hashOf gives back the -42 the passed lambda returns.
 */
package util.hashing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HashHelperTest {

	@Test
	public void hashOfGivesTheObjectsHash() {
		assertEquals(-42, HashHelper.hashOf(() -> -42));
	}
}
