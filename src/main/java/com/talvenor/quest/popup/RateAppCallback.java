package com.talvenor.quest.popup;

import android.content.Context;

import com.talvenor.game.callback.GameCallback;
import com.talmetec.Analytics;
import com.client.store.QuizSession;

/**
 * A positive answer leads to the rate prompt. A negative answer leads to the email request.
 */
class RateAppCallback implements GameCallback
{
  private final Context context;
  private final Analytics analytics;
  private final QuizSession session;

  RateAppCallback( final Context context, final Analytics analytics, final QuizSession session )
  {
    this.context = context;
    this.analytics = analytics;
    this.session = session;
  }

  @Override
  public void onDone()
  {
    DialogFactory.showThanksDialog( context, analytics, session );
  }

  @Override
  public void onCancel()
  {
    DialogFactory.showEmailFeedbackPrompt( context, session );
  }
}
