/*
 * Orders quest levels by ascending index and is used to sort the level gallery.
 */
package com.talvenor.quest.view;

import com.talvenor.quest.questmap.QuestLevel;

import java.util.Comparator;

class QuestLevelIndexComparator implements Comparator<QuestLevel> {

    final QuestMapFragment owner;

    QuestLevelIndexComparator(QuestMapFragment owner) {
        this.owner = owner;
    }

    public int compareLevels(QuestLevel level1, QuestLevel level2) {
        // The subtraction gives a negative, zero or positive result. For example, indexes 2 and 5
        // give -3, so level 2 sorts first.
        return level1.getIndex() - level2.getIndex();
    }

    @Override
    public int compare(QuestLevel level1, QuestLevel level2) {
        return compareLevels(level1, level2);
    }

}
