/*
 * Handles a tap on the coach button. If the map menu is open, the tap only closes it; if the menu
 * is closed, it opens the stats coach screen.
 */
package com.talvenor.quest.view;

import android.content.Intent;
import android.view.View;

class StatsCoachClickListener implements View.OnClickListener  {
    
    final QuestMapFragment owner;
    private final QuestMapScreenLayout layout;

    StatsCoachClickListener(QuestMapFragment owner, QuestMapScreenLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.isMenuShown()) {
            layout.toggleMenu();
        } else { 
            Intent intent = new Intent(owner.getActivity(), StatsCoachScreenActivity.class);
            owner.startActivity(intent);
        }
    }
}
