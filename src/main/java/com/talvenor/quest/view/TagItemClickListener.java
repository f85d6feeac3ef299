/*
 * Handles a tap on a tag. If the map menu is open, the tap only closes it. Otherwise a tag with
 * words opens the level screen keyed by the tag's name, and an empty tag shows a toast saying it
 * contains 0 words.
 */
package com.talvenor.quest.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvenor.quest.questmap.QuestTag;
import com.app.core.platform.Notifier;

import java.util.List;

class TagItemClickListener implements AdapterView.OnItemClickListener {

    final QuestMapFragment owner;
    private final List<QuestTag> tags;
    private final QuestMapScreenLayout layout;

    TagItemClickListener(QuestMapFragment owner, QuestMapScreenLayout layout, List<QuestTag> tags) {
        this.owner = owner;
        this.layout = layout;
        this.tags = tags;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (layout.isMenuShown()) {
            layout.toggleMenu();
        } else {
            QuestTag tag = tags.get(position);
            if (!tag.getWords().isEmpty()) {
                Intent intent = new Intent(owner.getActivity(), QuestLevelScreenActivity.class);
                // false tells the level screen to look up a tag by name instead of a level by
                // index.
                intent.putExtra("is.level.selected", false);
                intent.putExtra("quest.tag.key", tags.get(position).getName());
                owner.startActivity(intent);
            } else {
                Notifier.getInstance().showShortToast(tag.getName() + " contains 0 words");
            }
        }
    }

}
