/*
 * Click handler for one quiz history row that shows the word popup, tagged with the
 * QUIZ_HISTORY_SCREEN source.
 */
package com.talvenor.quest.popup;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the word popup for the quiz history row position captured at construction. A new dialog is
 * built on each click.
 */
class QuizHistoryWordListener implements View.OnClickListener
{
  private final int position;
  final WordResultAdapter owner;

  QuizHistoryWordListener( final WordResultAdapter owner, final int position )
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick( View v )
  {
    // owner.answers is read at click time, so the stored position is paired with whatever list the
    // adapter holds then.
    Dialog wordPopup = DialogFactory.createWordPopup( owner.getContext(), owner.answers, position, "QUIZ_HISTORY_SCREEN" );
    wordPopup.show();
  }
}
