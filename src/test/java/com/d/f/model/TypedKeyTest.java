/*
 * Checks that a TypedKey does not equal its bare name string, yet equals another key of that name
 * that has a different type argument.
 */
package com.d.f.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class TypedKeyTest {
	@Test
	public void keyIsFoundByKeyAndNotByOtherObjects() {
		TypedKey<String> key = new TypedKey<String>("X-Sample-Actor");

		assertFalse(key.equals("X-Sample-Actor"));
		assertTrue(Arrays.asList("X-Sample-Actor", new TypedKey<Integer>("X-Sample-Actor")).contains(key));
	}
}
