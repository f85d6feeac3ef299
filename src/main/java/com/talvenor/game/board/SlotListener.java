package com.talvenor.game.board;

/**
 * Slot fires this after every layout, setTile and clear call, even when nothing changed.
 */
public interface SlotListener {
	/**
	 * Callback notified when a slot changes due to a layout recalculation or tile change.
	 */
	void onSlotChanged();
}
