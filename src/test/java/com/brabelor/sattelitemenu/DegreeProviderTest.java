/*
 * Checks how three IDegreeProvider implementations turn an item count and a span into one angle
 * per item, including the case of zero items. Also checks that ArrayDegreeProvider refuses a count
 * that differs from its array's length.
 */
package com.brabelor.sattelitemenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DegreeProviderTest {

	@Test
	public void providersSpreadTheItemsOverTheAvailableDegrees() {
		IDegreeProvider defaultProvider = new DefaultDegreeProvider();
		assertArrayEquals(new float[] { 22.5f, 45f, 67.5f }, defaultProvider.getDegrees(3, 90), 0.001f);
		assertArrayEquals(new float[] { 0f, 22.5f, 45f, 67.5f, 90f }, defaultProvider.getDegrees(5, 90), 0.001f);
		assertEquals(0, defaultProvider.getDegrees(0, 90).length);

		IDegreeProvider linearProvider = new LinearDegreeProvider();
		// The linear provider puts three items on 0, 45 and 90, the ends and the middle, yet it
		// puts a single item over 180 at 45.
		assertArrayEquals(new float[] { 0f, 45f, 90f }, linearProvider.getDegrees(3, 90), 0.001f);
		assertArrayEquals(new float[] { 45f }, linearProvider.getDegrees(1, 180), 0.001f);
		assertEquals(0, linearProvider.getDegrees(0, 90).length);

		float[] degrees = { 10f, 80f };
		// The array provider hands back the very array it was given.
		assertSame(degrees, new ArrayDegreeProvider(degrees).getDegrees(2, 90));
	}

	@Test(expected = IllegalArgumentException.class)
	public void anArrayOfTheWrongSizeIsRefused() {
		new ArrayDegreeProvider(new float[] { 10f, 80f }).getDegrees(3, 90);
	}
}
