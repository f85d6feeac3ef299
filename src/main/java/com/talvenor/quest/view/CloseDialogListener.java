package com.talvenor.quest.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class CloseDialogListener implements View.OnClickListener, DialogInterface.OnCancelListener {
	private final Dialog dialog;
	final GameBoardController controller;

	CloseDialogListener(GameBoardController controller, Dialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	/**
	 * Close cancels the dialog like Back does; onCancel then refunds through the calculator's
	 * refundPowerUps.
	 */
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

	@Override
	public void onCancel(DialogInterface d) {
		controller.costCalculator.refundPowerUps(dialog);
	}
}
