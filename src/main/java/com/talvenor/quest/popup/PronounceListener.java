/*
 * On click, has the speech engine speak the page's word, then records the listen-button press for
 * that same word.
 */
package com.talvenor.quest.popup;

import android.view.View;

import com.talvenor.quest.speech.Speaker;
import com.talvenor.quest.utils.QuestAnalytics;

class PronounceListener implements View.OnClickListener
{
  private final Speaker speechEngine;
  private final String wordStr;
  final WordPagerAdapter owner;

  PronounceListener( final WordPagerAdapter owner, final Speaker speechEngine, final String wordStr )
  {
    this.owner = owner;
    this.speechEngine = speechEngine;
    this.wordStr = wordStr;
  }

  @Override
  public void onClick( View view )
  {
    // This listener is attached only when the engine was present and ready as the page was built.
    speechEngine.speak( wordStr );
    QuestAnalytics.trackListenButtonPress( wordStr );
  }
}
