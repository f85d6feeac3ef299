/*
 * Click handler that opens or closes the map layout's menu by calling toggleMenu.
 */
package com.talvenor.quest.view;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;

    NavigateClickListener(QuestMapScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mapLayout.toggleMenu();
    }

}
