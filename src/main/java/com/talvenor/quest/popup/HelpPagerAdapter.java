/*
 * Feeds a ViewPager one help page per title resource id, so the page count is the size of the
 * title list. Each page is inflated from the help row layout. It shows the title string and the
 * description string that the map pairs with that title id. Pages are built on demand, added to
 * the pager and removed again when the pager discards them.
 */
package com.talvenor.quest.popup;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;

import java.util.List;
import java.util.Map;

public class HelpPagerAdapter extends PagerAdapter
{
  private final Activity activity;
  private final List<Integer> titleIds;
  private final Map<Integer, Integer> descriptionIds;

  public HelpPagerAdapter( Activity activity, List<Integer> titleIds, Map<Integer, Integer> descriptionIds )
  {
    this.activity = activity;
    this.titleIds = titleIds;
    this.descriptionIds = descriptionIds;
  }


  @Override
  public int getCount()
  {
    return titleIds.size();
  }


  @Override
  public Object instantiateItem( ViewGroup container, int position )
  {
    View pageView = LayoutInflater.from( activity ).inflate( LayoutRes.help_pop_up_row, null );

    int titleId = titleIds.get( position );
    // Every title id must have an entry in the map; a missing one yields null, and unboxing it to
    // int throws.
    int descriptionId = descriptionIds.get( titleId );

    TextView titleLabel = (TextView) pageView.findViewById( IdRes.title );
    TextView descriptionLabel = (TextView) pageView.findViewById( IdRes.description );

    titleLabel.setText( activity.getResources().getString( titleId ) );
    descriptionLabel.setText( activity.getResources().getString( descriptionId ) );

    ( (ViewPager) container ).addView( pageView, 0 );

    return pageView;
  }


  @Override
  public void destroyItem( View container, int position, Object object )
  {
    ( (ViewPager) container ).removeView( (View) object );
  }


  /**
   * Pages are matched by identity with their own view, since instantiateItem returns the inflated
   * view itself as the page key.
   */
  @Override
  public boolean isViewFromObject( View view, Object object )
  {
    return view == ( (View) object );
  }

}
