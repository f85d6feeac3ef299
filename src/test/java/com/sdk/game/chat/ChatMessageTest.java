/*
 * Checks that a ChatMessage does not equal its text alone, but equals another message built from
 * the same three arguments.
 */
package com.sdk.game.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ChatMessageTest {
	@Test
	public void messageIsFoundByMessageAndNotByOtherObjects() {
		ChatMessage message = new ChatMessage("Hi", "u1", 5);

		assertFalse(message.equals("Hi"));
		assertTrue(Arrays.asList("Hi", new ChatMessage("Hi", "u1", 5)).contains(message));
	}
}
