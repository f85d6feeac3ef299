/*
 * Binds each row of an option list to the icon and description of the entry its owner stores under
 * that row's position.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

class OptionAdapter extends IconTextListAdapter {
  final OptionList owner;
  
  OptionAdapter(OptionList owner, Context context, int rowId, ListView listView, String[] labels, AdapterView.OnItemClickListener itemClickListener) {
    super(context, rowId, listView, labels, itemClickListener);
    this.owner = owner;
  }

  @Override
  protected void bindItem(int position) {
    OptionEntry entry = owner.entries.get(position);
    // A position with no stored entry is skipped, and no row resources are set for it.
    if (entry != null) {
      setRowResources(entry.iconId, entry.description);
    }
  }
}
