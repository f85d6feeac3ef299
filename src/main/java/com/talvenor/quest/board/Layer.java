/*
 * Something an OverlayHost paints onto each frame's canvas.
 */
package com.talvenor.quest.board;

import android.graphics.Canvas;

public interface Layer {

    void draw(Canvas canvas);

}
