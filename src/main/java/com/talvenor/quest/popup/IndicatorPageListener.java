/*
 * Highlights the page indicator that matches the selected pager page. The image at the selected
 * position, matched by reference, gets the selected drawable, and every other image gets the
 * deselected one.
 */
package com.talvenor.quest.popup;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.talvenor.quest.resources.DrawableIds;

import java.util.List;

class IndicatorPageListener implements ViewPager.OnPageChangeListener
{

  private final List indicators;

  IndicatorPageListener( final List indicators )
  {
    this.indicators = indicators;
  }

  @Override
  public void onPageSelected( int position )
  {
    // The list order must follow page order, since the position indexes it directly.
    for ( ImageView indicator : (List<ImageView>)indicators )
      indicator.setImageResource( indicators.get( position ) == indicator ? DrawableIds.page_selector_indicator : DrawableIds.page_deselector_indicator );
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
