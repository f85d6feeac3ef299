/*
 * Holds which quest is current, stored as JSON. postLoad puts in a default quest when the stored
 * JSON named none.
 */
package com.talvenor.quest.user;

import com.talvenor.quest.questmap.Quest;

final class UserData {
    private Quest currentQuest;

    public UserData(Quest currentQuest) {
        this.currentQuest = currentQuest;
    }

    public Quest getCurrentQuest() {
        return currentQuest;
    }

    public void postLoad(Quest defaultQuest) {
        if (currentQuest == null) currentQuest = defaultQuest;
    }

    public void setCurrentQuest(Quest currentQuest) {
        this.currentQuest = currentQuest;
    }
}
