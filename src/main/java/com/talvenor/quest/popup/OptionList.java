/*
 * Collects labelled menu options under sequential integer keys and attaches them to a ListView,
 * together with an OptionAdapter and a shared click listener. All addItem calls must come before
 * attachTo, because the labels are copied out when the adapter is built.
 */
package com.talvenor.quest.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class OptionList {
  /**
   * The next key to assign; entries get keys 0, 1, 2 in the order they are added, which lets
   * getLabels and the adapter treat keys as row positions.
   */
  private int nextKey = 0;
  final Map<Integer, OptionEntry> entries = new HashMap<Integer, OptionEntry>();
  
  final Activity activity;
  private final AdapterView.OnItemClickListener itemClickListener = new OptionClickListener(this);
  
  public OptionList(Activity activity) {
    this.activity = activity;
  }
  
  /**
   * Returns this so that calls can be chained, as in list.addItem(...).addItem(...).attachTo(...).
   */
  public OptionList addItem(String label, int icon, int description) {
    entries.put(nextKey, new OptionEntry(label, icon, description));
    nextKey++;
    return this;
  }
  
  public void attachTo(Context context, ListView listView, int rowId) {
    OptionAdapter optionAdapter = new OptionAdapter(this, context, rowId, listView, getLabels(), itemClickListener);
    listView.setAdapter(optionAdapter);
    listView.invalidate();
  }
  
  public String[] getLabels() {
    String[] labels = new String[entries.size()];
    for (int i = 0; i < entries.size(); i++)
      labels[i] = entries.get(i).label;
    
    return labels;
  }
}
