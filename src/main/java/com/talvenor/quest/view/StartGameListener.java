package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

import com.d.game.Game;

class StartGameListener implements View.OnClickListener {
	private final Game gameSession;
	private final Dialog dialog;
	final GameBoardController controller;

	StartGameListener(GameBoardController controller, Game gameSession,
	                  Dialog dialog) {
		this.controller = controller;
		this.gameSession = gameSession;
		this.dialog = dialog;
	}

	/**
	 * Launch runs first, reading the power-ups toggled in this dialog, and only then is the dialog
	 * dismissed (not cancelled, which would refund the power-ups).
	 */
	@Override
	public void onClick(View view) {
		controller.launchGame(gameSession);
		dialog.dismiss();
	}
}
