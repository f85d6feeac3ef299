/*
 * Opens a help dialog for the power-up dialog. It shows the objective sentence built by
 * GameBoardController, then a description for each power-up offered for the given question type,
 * framed by fixed subtitle lines. Its OK button closes the dialog through DismissDialogListener.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenor.fonts.RobotoTextView;
import com.talvenor.quest.powerups.PowerUpType;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.QuestionType;

import java.util.List;

class HelpButtonListener implements View.OnClickListener {
	private final String objectiveText;
	private final BoardType.BoardStyle boardStyle;
	private final QuestionType questionType;
	final GameBoardController controller;

	HelpButtonListener(GameBoardController controller, String objectiveDesc,
	                   BoardType.BoardStyle boardType,
	                   QuestionType questionType) {
		this.controller = controller;
		this.objectiveText = objectiveDesc;
		this.boardStyle = boardType;
		this.questionType = questionType;
	}

	/**
	 * Builds one full-width line of help text. The size is 16 in the default scaled unit, with 10
	 * pixels of bottom padding between entries and the black colour resource.
	 */
	private TextView createDescriptionText(int stringId) {
		RobotoTextView textView =
				new RobotoTextView(controller.activity);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
		                                              ViewGroup.LayoutParams.MATCH_PARENT,
		                                              ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(params);
		textView.setText(stringId);
		textView.setTextSize(16);
		textView.setPadding(0, 0, 0, 10);
		textView.setTextColor(controller.activity.getResources().getColor(ColorIds.black));
		return textView;
	}

	/**
	 * Calls powerUpsForBoard with the same question type the power-up dialog used. The help
	 * therefore lists exactly the offered power-ups, in slot order, between the top subtitle and
	 * the two bottom lines.
	 */
	private void fillPowerUpDescriptions(View helpView,
	                                     BoardType.BoardStyle boardType) {
		LinearLayout layout = (LinearLayout) helpView
				.findViewById(IdRes.powerup_description);
		List<PowerUpType> powerUps =
				GameBoardController.powerUpsForBoard(boardType, questionType);

		layout.addView(createDescriptionText(StringResources.power_up_guide_sub_title_text_top));

		// Unboxing the map lookup needs an entry for every type returned; all four types have one.
		for (PowerUpType powerUp : powerUps) {
			layout.addView(createDescriptionText(GameBoardController.powerUpHelpTextIds
					                                                 .get(
							                                                 powerUp)));
		}

		layout.addView(createDescriptionText(StringResources.power_up_guide_sub_title_text_bottom));
		layout.addView(createDescriptionText(StringResources.power_up_guide_sub_title_text_bottom2));
	}

	/**
	 * Each click inflates a new dialog and fills it again, so the help text is built fresh every
	 * time.
	 */
	@Override
	public void onClick(View v) {
		final Dialog helpDialog =
				new Dialog(controller.activity, StyleResources.Dialog_No_Border);
		LayoutInflater inflater = LayoutInflater.from(controller.activity);
		View dialogView = inflater.inflate(LayoutRes.objective_popup, null);
		helpDialog.setContentView(dialogView);

		View okButton = dialogView.findViewById(IdRes.powerup_help_ok);

		TextView objectiveDescription = (TextView) dialogView
				.findViewById(IdRes.objective_description);
		objectiveDescription.setText(objectiveText);

		fillPowerUpDescriptions(dialogView, boardStyle);

		okButton.setOnClickListener(new DismissDialogListener(this, helpDialog));

		// A tap outside does not close it, so the OK button or Back are the ways out.
		helpDialog.setCanceledOnTouchOutside(false);
		helpDialog.show();
	}
}
