package com.talvenor.quest.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvenor.quest.config.QuestInfo;

import java.util.Map;

/**
 * List adapter for promoted games. Per-row icon and description come from the quests map.
 */
class PromoListAdapter extends IconTextListAdapter
{
  private final Map games;

  PromoListAdapter( final Context context,
                    final int textViewResourceId,
                    final ListView listView,
                    final String[] games,
                    final AdapterView.OnItemClickListener moreGamesListener,
                    final Map quests )
  {
    super( context, textViewResourceId, listView, games, moreGamesListener );
    this.games = quests;
  }

  @Override
  protected void bindItem( final int position )
  {
    // Row resources come from the QuestInfo stored under this row position's key.
    QuestInfo qi = (QuestInfo)games.get( position );
    setRowResources( qi.iconRes, qi.descriptionRes );
  }
}
