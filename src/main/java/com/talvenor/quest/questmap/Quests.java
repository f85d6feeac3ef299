/*
 * Holds the available quests and one default quest that must be among them. Level lookups search
 * the quests in array order and return the first match or null. getQuestByName is static: it
 * searches the Quests instance held by the service registry, not an instance it is called on.
 */
package com.talvenor.quest.questmap;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.user.QuestLevelUserData;
import com.app.core.util.Preconditions;

import java.util.ArrayList;

public class Quests {

    private final Quest defaultQuest;
    private final Quest[] available;

    public Quests(Quest defaultQuest, Quest... available) {
        Preconditions.checkNotNull(defaultQuest);
        // Membership is checked by identity (==), so an equal but separate Quest object fails the
        // check.
        Preconditions.checkArgument(available.length > 0 && contains(available, defaultQuest));
        this.defaultQuest = defaultQuest;
        this.available = available;
    }

    private static <T> boolean contains(T[] container, T elem) {
        for(T val : container) {
            if(val == elem)
                return true;
        }
        return false;
    }

    public static Quest getQuestByName(String name) {
        Quest[] quests = ServiceRegistry.get(ServiceKeys.questsKey).available;
        for (Quest quest : quests) {
            if (quest.getName().equals(name)) {
                return quest;
            }
        }
        return null;
    }

    public QuestLevelUserData createDefaultLevelData(Quest quest, QuestLevel level) {
        // Fresh data: an empty word list, both flags false, both counters zero and no results.
        return new QuestLevelUserData(level, new ArrayList<String>(), false, false, 0, 0, new ArrayList<GameResult>());
    }

    public Quest getDefaultQuest() {
        return defaultQuest;
    }

    public QuestLevel getQuestLevelByName(String name) {
        for (Quest quest : available) {
            QuestLevel level = quest.findByName(name);
            if (level != null) {
                return level;
            }
        }
        return null;
    }

}
