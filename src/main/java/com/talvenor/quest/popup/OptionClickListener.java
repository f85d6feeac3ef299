/*
 * Handles taps on the option list rows and opens dialogs against the owning list's activity; taps
 * beyond the second row are ignored.
 */
package com.talvenor.quest.popup;

import android.view.View;
import android.widget.AdapterView;

import com.talvenor.core.services.HelpTopic;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talmetec.Analytics;

class OptionClickListener implements AdapterView.OnItemClickListener {
  final OptionList owner;
  
  OptionClickListener(OptionList owner) {
    // Keeps the owning list, so the dialogs open on its activity at the time of the tap.
    this.owner = owner;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // first row opens customer support, second row the feedback dialog
    if (position == 0)
      DialogFactory.showHelp(owner.activity, HelpTopic.CUSTOMER_SUPPORT);
    else if (position == 1)
      DialogFactory.showFeedbackDialog(owner.activity, Analytics.getInstance(), GameCatalog.getCurrent());
  }

}
