package com.talvenor.quest.popup;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the quiz history dialog for the row position captured at construction. A new dialog is
 * built on each click.
 */
class QuizHistoryListener implements android.view.View.OnClickListener
{
  private final int position;
  final WordResultAdapter owner;

  QuizHistoryListener( final WordResultAdapter owner, final int position )
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick( View v )
  {
    Dialog quizHistoryDialog = DialogFactory.showWordPopup( owner.getContext(), owner.answers, position, "QUIZ_HISTORY_SCREEN" );
    quizHistoryDialog.show();
  }
}
