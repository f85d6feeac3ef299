/*
 * Handles a tap on a level in the gallery. If the map's menu is open, the tap only closes it.
 * Otherwise an unlocked level opens the level screen, keyed by the level's index, and a locked one
 * shows a short localized toast.
 */
package com.talvenor.quest.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.R;
import com.talvenor.quest.questmap.QuestLevel;
import com.app.core.platform.Notifier;

import java.util.List;

class LevelItemClickListener implements AdapterView.OnItemClickListener {

    final QuestMapFragment owner;
    private final List<QuestLevel> levels;
    private final QuestMapScreenLayout layout;

    LevelItemClickListener(QuestMapFragment owner, QuestMapScreenLayout layout, List<QuestLevel> levels) {
        this.owner = owner;
        this.layout = layout;
        this.levels = levels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (layout.isMenuShown()) {
            layout.toggleMenu();
        } else {
            // position indexes the same sorted list that the adapter displays, so it picks the
            // level that was tapped.
            QuestLevel level = levels.get(position);
            if (owner.userFacade.getLevelData(level).isUnlocked()) {
                Intent intent = new Intent(owner.getActivity(), QuestLevelScreenActivity.class);
                // The boolean extra tells the level screen that it was given a level, not a tag.
                intent.putExtra("is.level.selected", true);
                intent.putExtra("level.key", level.getIndex());
                owner.startActivity(intent);
            } else {
                Notifier.getInstance().showShortToast(LocalizedStrings.get(R.string.locked));
            }
        }
    }

}
