package com.talvenor.quest.board;

import com.app.core.platform.Notifier;

/**
 * Hint flash via a delay, making a callback and a delay again.
 */
class HintFlashRunnable implements Runnable {

    final BoardView board;

    private final Runnable onDone;

    HintFlashRunnable(BoardView boardView, Runnable onDone) {
        board = boardView;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        // These sleeps block the thread, so this must run off the UI thread. The highlight appears
        // after 300 ms and lasts 700 ms.
        Notifier.getInstance().sleep(300L);
        board.showingHint = true;
        Notifier.getInstance().sleep(700L);
        board.bottomPanel.arrange();
        board.showingHint = false;
        // The panel is arranged and the highlight cleared before the callback runs.
        onDone.run();
    }
}
