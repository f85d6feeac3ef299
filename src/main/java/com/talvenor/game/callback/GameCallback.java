package com.talvenor.game.callback;

/**
 * Callback with completion and cancellation hooks.
 */
public interface GameCallback {
	/**
	 * Completion hook; onCancel below is the separate cancellation hook.
	 */
	void onDone();

	void onCancel();
}
