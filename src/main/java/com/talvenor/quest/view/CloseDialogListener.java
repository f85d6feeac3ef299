package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final GameBoardController controller;

	CloseDialogListener(GameBoardController controller, Dialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	/**
	 * Closing is left to the calculator's refundPowerUps, which receives the dialog; it is not
	 * cancelled here.
	 */
	@Override
	public void onClick(View v) {
		controller.selection.refundPowerUps(dialog);
	}
}
