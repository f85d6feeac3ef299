/*
 * Coordinates one word-puzzle round between BoardState, the AnimationHost view and Selection. The
 * input methods (enterLetter, dropOrRecallAll, revealWord, revealHint, removeLastLetter) build a
 * Move only while busy is false and hand it to playMove. playMove sets busy, lets the view animate
 * the move, and has SubmitTask apply it to the board, play any follow-up moves, clear busy and
 * call finishRound. Once the answer is placed, finishRound schedules FinishTask through the view,
 * which calls end. setView must run before setPuzzle or any move, because both use view without a
 * null check.
 */
package com.talvenor.game.board;

import com.talvenor.analytics.AnalyticsEvent;
import com.talmetec.Analytics;
import com.d.game.GameMode;
import com.app.core.util.Preconditions;
import java.util.HashMap;
import java.util.Map;

public class Game {

    /**
     * Read in setPuzzle for the game mode that goes into the analytics event.
     */
    protected final com.d.game.Game host;
    protected final BoardState board;
    protected final Analytics analytics;
    protected final Selection selection = new Selection(this);

    protected boolean hintsOn;
    protected boolean solved;

    // Set while a move is being played; input is ignored meanwhile.
    protected volatile boolean busy;
    protected AnimationHost view;

    /**
     * Set once by end and cleared again only by setPuzzle.
     */
    protected volatile boolean complete;
    protected final Recorder recorder;

    protected Puzzle puzzle;

    public Game(Analytics analytics, com.d.game.Game host, Recorder recorder) {
        this.analytics = analytics;
        this.host = host;
        this.recorder = recorder;
        board = new BoardState(recorder);
    }

    /**
     * Runs after each applied move and returns early unless the answer is placed and the round is
     * not yet marked finished. Marking it before scheduling means a later call in the same round
     * stops at the first check.
     */
    synchronized void finishRound() {
        if (board.isFinished() || !board.isAnswerPlaced()) {
            return;
        }
        board.markFinished();
        selection.clear();
        // Blocks input until FinishTask runs; end keeps busy set, so only setPuzzle clears it
        // again.
        busy = true;
        view.runWhenIdle(new FinishTask(this));
    }

    /**
     * A second call does nothing, because complete is already set.
     */
    public void end() {
        if (!complete) {
            complete = true;
            busy = true;
        }
    }

    public void enterLetter(char ch) {
        if (!busy) {
            // moveForLetter may give null; playMove ignores that, and the selection is still
            // cleared.
            final Move move = board.moveForLetter(ch);
            playMove(move);
            selection.clear();
        }
    }

    public void setView(AnimationHost view) {
        this.view = view;
    }

    public void playMove(Move move) {
        if (move == null) {
            return;
        }
        // Set before any animation starts, so taps and drags made during it are dropped by the
        // busy checks.
        busy = true;
        move.setOnComplete(view.prepareAnimation(move));
        // Slot moves submit only after their animation. Other moves run SubmitTask within this
        // call, so the board changes before playMove returns.
        if (move.isSlotMove()) {
            view.animateMove(move.getSourceEdge(), move.getFromIndex(), move.getTargetEdge(), move.getToIndex(),
                    new SubmitTask(this, move));
        } else {
            new SubmitTask(this, move).run();
        }
    }

    public void setPuzzle(Puzzle puzzle) {
        Preconditions.checkNotNull(puzzle);
        this.puzzle = puzzle;
        // The board restarts before the selection is reset and busy and complete are cleared, so
        // input is accepted only on the new puzzle.
        board.start(puzzle);

        view.cancelAnimations();

        selection.reset();
        busy = false;
        complete = false;

        // The mode's toString value is sent as the "gameMode" parameter of QUESTION_SEEN.
        GameMode mode = host.getGameData().getGameMode();
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("gameMode", mode.toString());
        analytics.trackEventWithParams(AnalyticsEvent.QUESTION_SEEN, extras);
    }

    public void setHintsOn(boolean hints) {
        this.hintsOn = hints;
    }

    public BoardState getBoard() {
        return board;
    }

    public boolean getHintsOn() {
        return hintsOn;
    }

    public boolean isSolved() {
        return solved;
    }

    public Puzzle getPuzzle() {
        return puzzle;
    }

    public Selection getSelection() {
        return selection;
    }

    public void dropOrRecallAll() {
        if (!busy) {
            final Move move;
            // With the top row empty this recalls letters. Otherwise it drops all the top row's
            // letters to the bottom.
            if (board.getTopRow().countFilled() == 0) {
                move = Move.createRecall();
            } else {
                move = Move.createDropTopToBottom();
            }
            playMove(move);
            selection.clear();
        }
    }

    public void revealWord() {
        if (!busy) {
            final Move move = Move.createGiveUp();
            playMove(move);
            selection.clear();
        }
    }

    public void revealHint() {
        if (!busy) {
            final Move move = Move.createHint();
            playMove(move);
            selection.clear();
        }
    }

    public void removeLastLetter() {
        // The guard means moveLastLetterBack is asked only when the bottom row holds at least one
        // letter.
        if (!busy && board.getBottomRow().countFilled() > 0) {
            final Move move = board.moveLastLetterBack();
            playMove(move);
            selection.clear();
        }
    }
}
