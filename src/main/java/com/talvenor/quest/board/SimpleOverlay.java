/*
 * Overlay with no added behavior: it registers with its host and draws the row's tile images
 * through the inherited code.
 */
package com.talvenor.quest.board;

import android.os.Handler;

import com.talvenor.game.board.TileRow;
import com.talvenor.game.settings.Settings;
import com.core.pair.model.IntPair;

public final class SimpleOverlay extends Overlay {

    public SimpleOverlay(Handler handler, Settings sounds, TileRow tracker, OverlayHost container,
                         IntPair screenSize, float scale) {
        super(handler, sounds, tracker, container, screenSize, scale);
    }
}
