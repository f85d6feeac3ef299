/*
 * Callback that Notifier.exit calls on each registered listener, in the order they were added.
 */
package com.app.core.platform;

public interface ExitListener {
	void onSystemExit();
}
