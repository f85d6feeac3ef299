/*
 * Checks that LocalizedStrings.get resolves both a MessageId from the game messages and a
 * StringResources id, comparing each result to its English text.
 */
package com.talvenor.util.misc;

import static org.junit.Assert.assertEquals;

import com.talvenor.game.message.MessageId;
import com.talvenor.quest.resources.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalizedStringsTest {
  @Test
  public void catalogMessagesComeFirstAndResourceStringsFillIn() {
    assertEquals("Hint", LocalizedStrings.get(MessageId.hint));
    assertEquals("You earned 5 coins for playing. Keep going!", LocalizedStrings.get(StringResources.on_5_coins_earned));
  }
}
