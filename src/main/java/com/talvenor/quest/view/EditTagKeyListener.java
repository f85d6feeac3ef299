package com.talvenor.quest.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Submits the rename when Enter is pressed in the tag field.
 */
class EditTagKeyListener implements View.OnKeyListener {
  final EditTagClickListener listener;
  private final EditText editText;
  private final ImageView imageView;
  private final TextView textView;

  EditTagKeyListener(EditTagClickListener listener, EditText editText, ImageView imageView, TextView textView) {
    this.listener = listener;
    this.editText = editText;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean consumed = false;
    // Only Enter is consumed, and the rename is submitted on its key down only. Every other key
    // returns false so the EditText still handles typing.
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      if (event.getAction() == KeyEvent.ACTION_DOWN)
        listener.activity.submitRename(editText, imageView, textView);
      consumed = true;
    }
    return consumed;
  }

}
