/*
 * Supplies the rows of a page's label menu, one per tag the user may use, and colours each row by
 * whether the shown word already carries that tag. The selected list is the same one the page's
 * grid and tag listeners change. Calling notifyDataSetChanged after a change is therefore enough
 * to recolour the rows.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;

import java.util.List;

final class LabelMenuAdapter extends ArrayAdapter<String>
{
  private final List<String> allTags;
  private final List<String> selectedTags;

  final WordPagerAdapter owner;

  public LabelMenuAdapter( final WordPagerAdapter owner,
                           final Context context, final int textViewResourceId, final List allTags, final List selectedTags )
  {
    super( context, textViewResourceId, allTags );
    this.owner = owner;
    this.allTags = allTags;
    this.selectedTags = selectedTags;
  }

  @Override
  public View getView( int position, View convertView, ViewGroup parent )
  {
    View row = convertView;
    if ( row == null )
      row = ((LayoutInflater)owner.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( LayoutRes.label_menu_row, null );
    String label = allTags.get( position );
    TextView labelText = (TextView)row.findViewById( IdRes.label_text );
    labelText.setText( label );
    // The match uses containsTag, which ignores case, so a word tagged "verbs" highlights the menu
    // row "Verbs".
    labelText.setBackgroundColor( owner.containsTag( label, selectedTags ) ? owner.context.getResources().getColor( ColorIds.label_selected ) : owner.context.getResources().getColor(
        ColorIds.label_background ) );
    return row;
  }
}
