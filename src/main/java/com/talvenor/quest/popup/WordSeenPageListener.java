/*
 * Pager listener that sends one analytics event per selected page, naming that page's word and the
 * stored source; scroll callbacks are ignored.
 */
package com.talvenor.quest.popup;

import android.support.v4.view.ViewPager;

import com.talvenor.quest.utils.QuestAnalytics;

import java.util.List;

/**
 * Reports each newly selected word page to tracking with the given source.
 */
class WordSeenPageListener implements ViewPager.OnPageChangeListener
{
  /**
   * Raw List: elements are cast to String when read, so a non-string element throws
   * ClassCastException on selection.
   */
  private final List items;
  /**
   * Passed unchanged with every event.
   */
  private final String source;

  WordSeenPageListener( final List items, final String source )
  {
    this.items = items;
    this.source = source;
  }

  @Override
  public void onPageSelected( int position )
  {
    // The item index must match the page index, and items must hold strings.
    QuestAnalytics.trackWordSeen( (String)items.get( position ), source );
  }


  @Override
  public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
  {
    // unused
  }


  @Override
  public void onPageScrollStateChanged( int state )
  {
    // unused
  }
}
