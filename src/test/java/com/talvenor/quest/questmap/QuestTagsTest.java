/*
 * Checks the user facade's rules for naming a new tag, including the toast shown when a name is
 * rejected. It also checks that a tag's word list treats words differing only in case as the same
 * word.
 */
package com.talvenor.quest.questmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.user.UserFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuestTagsTest {

    @Test
    public void newTagNameHasThreeToTenCharactersAndIsUniqueIgnoringCase() {
        UserFacade facade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
        assertEquals(Arrays.asList("Mistakes", "Favorites"), facade.getUserAllowedTags());
        // Three and ten letters are both accepted; "US" (2) and "Governments" (11) fall just
        // outside.
        assertTrue(facade.isValidNewTagName("Law"));
        assertTrue(facade.isValidNewTagName("Amendments"));
        assertFalse(facade.isValidNewTagName("US"));
        assertFalse(facade.isValidNewTagName("Governments"));
        assertEquals("Tag length should be between 3 & 10", ShadowToast.getTextOfLatestToast());
        // Matches the existing "Favorites" although the case differs.
        assertFalse(facade.isValidNewTagName("favorites"));
        assertEquals("favorites already exists. Please use different name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tagWordsMatchIgnoringCase() {
        QuestTag tag = new QuestTag("Rights", new ArrayList<String>(), new ArrayList<GameResult>());
        tag.addWord("Congress");
        // Not added again, and the first spelling is kept.
        tag.addWord("congress");
        assertEquals(Arrays.asList("Congress"), tag.getWords());
        tag.removeWord("CONGRESS");
        assertTrue(tag.getWords().isEmpty());
    }
}
