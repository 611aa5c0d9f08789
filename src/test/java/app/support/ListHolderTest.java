/*
 * Checks that ListHolder.dispatchLast runs without throwing when no listener exists.
 */
package app.support;

import org.junit.Test;

public class ListHolderTest {

	@Test
	public void dispatchLastDoesNothingWithoutListeners() {
		new ListHolder().dispatchLast();
	}
}
