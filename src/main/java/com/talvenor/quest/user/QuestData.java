/*
 * Holds the current level of one quest; UserFacade reads and writes it as JSON under that quest's
 * name.
 */
package com.talvenor.quest.user;

import com.talvenor.quest.questmap.QuestLevel;

final class QuestData {
    private QuestLevel currentLevel;

    public QuestData(QuestLevel currentLevel) {
        this.currentLevel = currentLevel;
    }

    public QuestLevel getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(QuestLevel currentLevel) {
        this.currentLevel = currentLevel;
    }
}
