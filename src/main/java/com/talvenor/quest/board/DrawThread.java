/*
 * Runs the board's render loop on its own thread: each pass locks the surface canvas, lets
 * BoardView draw into it, posts it, then pauses. The loop runs until requestStop clears the
 * volatile running flag.
 */
package com.talvenor.quest.board;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.app.core.platform.Notifier;

final class DrawThread extends Thread {

    private final SurfaceHolder holder;
    // Set before start, so a stop requested before the loop begins ends it.
    private volatile boolean running = true;
    private final BoardView callback;

    public DrawThread(SurfaceHolder holder, BoardView callback) {
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * Returns only after the loop has exited, unless interrupted, so no onDraw call follows a
     * normal return.
     */
    public void requestStop() {
        running = false;
        try {
            join();
        } catch (InterruptedException ignored) {
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public void run() {
        while (running) {
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas(null);
                // Drawing is synchronized on the surface holder, so other code locking the same
                // holder waits for the whole frame.
                synchronized (holder) {
                    callback.onDraw(canvas);
                }
            } finally {
                if (canvas != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Pauses between frames by passing 16 to Notifier.sleep, which paces the loop instead
            // of spinning.
            Notifier.getInstance().sleep(16);
        }
    }
}
