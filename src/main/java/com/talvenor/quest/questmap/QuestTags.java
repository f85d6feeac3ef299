/*
 * Keeps the user's word tags, seeded with Unlocked Words, Mistakes and Favorites when there is no
 * saved data. If saved data lacks Unlocked Words, that tag is appended. Lookups match names
 * exactly, but validation of a new name ignores case. Unlocked Words is left out of the user tag
 * list, and its words are reloaded from the user facade on request.
 */
package com.talvenor.quest.questmap;

import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.user.UserFacade;
import com.app.core.platform.Notifier;

import java.util.ArrayList;
import java.util.List;

public class QuestTags {
    public static final String MISTAKES = "Mistakes";
    public static final String FAVORITES = "Favorites";
    private static final String UNLOCKED_WORDS = "Unlocked Words";
    /**
     * Inclusive bounds checked by isValidNewTagName: "ab" fails and "Holiday" passes.
     */
    private static final int TAG_MIN_LENGTH = 3;
    private static final int TAG_MAX_LENGTH = 10;

    private final List<QuestTag> questTags;
    private final UserFacade userFacade;

    public QuestTags(UserFacade userFacade, List<QuestTag> userData) {
        this.userFacade = userFacade;
        questTags = userData == null ? buildDefaultTags() : userData;
        // Only reached with non-null userData, since the defaults already hold Unlocked Words;
        // userData and questTags are then the same list.
        if (!contains(UNLOCKED_WORDS)) {
            userData.add(new QuestTag(UNLOCKED_WORDS, userFacade.getQuestUnlockedWords(), new ArrayList<GameResult>()));
        }
    }

    private List<QuestTag> buildDefaultTags() {
        List<QuestTag> tagsData = new ArrayList<>();
        tagsData.add(new QuestTag(UNLOCKED_WORDS, userFacade.getQuestUnlockedWords(), new ArrayList<GameResult>()));
        tagsData.add(new QuestTag(MISTAKES, new ArrayList<String>(), new ArrayList<GameResult>()));
        tagsData.add(new QuestTag(FAVORITES, new ArrayList<String>(), new ArrayList<GameResult>()));
        return tagsData;
    }

    private boolean contains(String tagName) {
        for (QuestTag tag : questTags) {
            if (tag.getName().equals(tagName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDefaultTag(String tagName) {
        // Exact, case-sensitive comparison, unlike the duplicate check in isValidNewTagName.
        return tagName.equals(FAVORITES) || tagName.equals(MISTAKES) || tagName.equals(UNLOCKED_WORDS);
    }

    public void addTag(QuestTag newTag) {
        questTags.add(newTag);
    }

    public QuestTag get(String name) {
        for (QuestTag tag : questTags) {
            if (tag.getName().equals(name)) {
                return tag;
            }
        }
        return null;
    }

    public List<QuestTag> getQuestTags() {
        return questTags;
    }

    public List<String> getUserAllowedTags() {
        List<String> tags = new ArrayList<>();
        for (QuestTag tag : questTags) {
            if (!tag.getName().equals(UNLOCKED_WORDS)) {
                tags.add(tag.getName());
            }
        }
        return tags;
    }

    public boolean isValidNewTagName(String name) {
        if (name.length() < TAG_MIN_LENGTH || name.length() > TAG_MAX_LENGTH) {
            Notifier.getInstance().showShortToast("Tag length should be between " + TAG_MIN_LENGTH + " & " + TAG_MAX_LENGTH);
            return false;
        }
        for (QuestTag tag : questTags) {
            // Duplicates ignore case, so "mistakes" is refused while the Mistakes tag exists; the
            // toast tells the user why.
            if (tag.getName().equalsIgnoreCase(name)) {
                Notifier.getInstance().showShortToast(name + " already exists. Please use different name");
                return false;
            }
        }
        return true;
    }

    public void updateUnlockedWordTags() {
        QuestTag tag = get(UNLOCKED_WORDS);
        // Relies on the Unlocked Words tag that the constructor adds; the word list is replaced,
        // then all tags are saved.
        tag.setWords(userFacade.getQuestUnlockedWords());
        userFacade.saveTags();
    }
}
