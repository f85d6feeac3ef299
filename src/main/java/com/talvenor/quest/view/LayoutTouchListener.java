/*
 * Forwards every touch on the attached view to the map layout's handleTouch, whose return value
 * decides whether the event is consumed.
 */
package com.talvenor.quest.view;

import android.view.MotionEvent;
import android.view.View;

class LayoutTouchListener implements View.OnTouchListener {

    final QuestMapScreenLayout layout;

    LayoutTouchListener(QuestMapScreenLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return layout.handleTouch(v, event);
    }

}
