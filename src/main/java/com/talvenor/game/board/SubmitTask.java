/*
 * Applies one Move to the board, plays each follow-up move the board returns, then clears busy and
 * lets the game check for a finished round.
 */
package com.talvenor.game.board;

import java.util.List;

class SubmitTask implements Runnable {

    private final Move move;
    final Game owner;

    SubmitTask(Game owner, Move move) {
        this.owner = owner;
        this.move = move;
    }

    @Override
    public void run() {
        List<FollowUpMove> moves = owner.board.applyMove(move);
        // A null list means the board returned no follow-up moves.
        if (moves != null) {
            for (FollowUpMove item : moves) {
                owner.playMove(item);
            }
        }
        owner.busy = false;
        owner.finishRound();
    }
}
