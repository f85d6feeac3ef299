/*
 * Click handler for one board-type page, equivalent to calling selectBoardType directly with its
 * stored position.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * One listener per page; the page position is fixed when the listener is built and passed on each
 * click.
 */
class BoardSelectClickListener implements View.OnClickListener {
    final GameBoardController owner;
    private final int position;

    BoardSelectClickListener(GameBoardController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // No range check is done here.
        owner.selectBoardType(position);
    }

}
