package com.talvenor.quest.board;

import com.talvenor.quest.utils.ViewEnabler;

/**
 * Refreshes the hint and "Auto" buttons.
 */
class ButtonRefreshRunnable implements Runnable {

    final PostRefreshRunnable parent;

    ButtonRefreshRunnable(PostRefreshRunnable postRefreshRunnable) {
        parent = postRefreshRunnable;
    }

    @Override
    public void run() {
        // The hint button is disabled, with animation, once no hints remain. The auto label
        // follows the top row.
        ViewEnabler.setButtonEnabledAnimated(parent.board.hintButton, parent.board.model.hasHintsLeft());
        parent.board.updateAutoButtonText();
    }
}
