/*
 * Closes the power-up help dialog from its OK button. It cancels the dialog, the same path the
 * Back key takes.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final HelpButtonListener helpListener;

	DismissDialogListener(HelpButtonListener helpListener, Dialog dialog) {
		this.helpListener = helpListener;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
