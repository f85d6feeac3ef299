/*
 * Names the four states of the map panel: hidden, shown, and the two moves between them.
 */
package com.talvenor.quest.view;

enum MapPanelState {
    HIDING, HIDDEN, SHOWING, SHOWN
}
