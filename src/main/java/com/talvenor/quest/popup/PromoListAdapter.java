/*
 * Lists promoted games by title. Each row's icon and description are drawn from the quest info
 * stored in the map under that row's position.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvenor.quest.config.QuestInfo;

import java.util.Map;

class PromoListAdapter extends IconTextListAdapter
{
  private final Map quests;

  PromoListAdapter( final Context context,
                    final int textViewResourceId,
                    final ListView listView,
                    final String[] titles,
                    final AdapterView.OnItemClickListener moreGamesListener,
                    final Map quests )
  {
    super( context, textViewResourceId, listView, titles, moreGamesListener );
    this.quests = quests;
  }

  @Override
  protected void bindItem( final int position )
  {
    // The map is keyed by row position; a position with no entry gives null, and reading its
    // fields then throws.
    QuestInfo qi = (QuestInfo)quests.get( position );
    setRowResources( qi.iconRes, qi.descriptionRes );
  }
}
