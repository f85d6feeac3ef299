/*
 * Starts inline renaming of a tag. The activity swaps the label for the edit field, which is
 * filled with the label's text and focused. The soft keyboard is then shown, and pressing Enter
 * submits the rename.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;

class EditTagClickListener implements View.OnClickListener {
  final QuestLevelScreenActivity activity;
  private final TextView textView;
  private final ImageView imageView;

  EditTagClickListener(QuestLevelScreenActivity activity, TextView textView, ImageView imageView) {
    this.activity = activity;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View v) {
    final EditText editText = (EditText)activity.findViewById(IdRes.edit_tag);
    activity.toggleRenameVisibility(editText, textView, imageView);
    editText.setText(textView.getText().toString());
    editText.requestFocus();

    final InputMethodManager imm = (InputMethodManager)activity.getSystemService(
            Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, 0);

    // A View holds one key listener, so each click replaces the earlier one instead of stacking
    // more submit handlers.
    editText.setOnKeyListener(new EditTagKeyListener(this, editText, imageView, textView));
  }
}
