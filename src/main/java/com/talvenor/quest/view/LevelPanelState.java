/*
 * Names the four states of the level panel: hidden, shown, and the two moves between them.
 */
package com.talvenor.quest.view;

enum LevelPanelState {
    HIDING, HIDDEN, SHOWING, SHOWN
}
