/*
 * Exit listener that GameDatabase.start registers, so saveState runs on system exit.
 */
package com.d.game;

import com.app.core.platform.ExitListener;

class ExitHandler implements ExitListener {
	final GameDatabase manager;

	ExitHandler(GameDatabase manager) {
		this.manager = manager;
	}

	@Override
	public void onSystemExit() {
		this.manager.saveState();
	}
}
