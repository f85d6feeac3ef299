/*
 * Shows or hides a page's label menu on each click of the menu button.
 */
package com.talvenor.quest.popup;

import android.view.View;
import android.widget.LinearLayout;

class MenuToggleListener implements View.OnClickListener
{

  final WordPagerAdapter owner;
  private final LinearLayout labelMenuLayout;

  MenuToggleListener( final WordPagerAdapter owner, final LinearLayout labelMenuLayout )
  {
    this.owner = owner;
    this.labelMenuLayout = labelMenuLayout;
  }

  @Override
  public void onClick( View view )
  {
    // INVISIBLE keeps the menu's space in the layout. Any state other than VISIBLE, including
    // GONE, becomes VISIBLE.
    labelMenuLayout.setVisibility( labelMenuLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE );
  }
}
