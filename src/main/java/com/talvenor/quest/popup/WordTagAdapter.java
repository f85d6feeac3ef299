/*
 * Shows each tag of a page's word as a cell in the page's bottom grid, using the owning pager's
 * context. It reads the tag list that the page's listeners change, so calling notifyDataSetChanged
 * after a change redraws the cells.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;

import java.util.List;

final class WordTagAdapter extends ArrayAdapter<String>
{
  private final List<String> tags;

  final WordPagerAdapter owner;

  public WordTagAdapter( final WordPagerAdapter owner, final int textViewResourceId, final List tags )
  {
    super( owner.context, textViewResourceId, tags );
    this.owner = owner;
    this.tags = tags;
  }

  @Override
  public View getView( int position, View convertView, ViewGroup parent )
  {
    View row = convertView;
    // A recycled cell is reused. Only when none is offered is a new one inflated, and that always
    // uses the tag layout.
    if ( row == null )
      row = ((LayoutInflater)owner.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( LayoutRes.tag_layout, null );
    String tag = tags.get( position );
    TextView text = (TextView)row.findViewById( IdRes.word_label );
    text.setText( tag );
    return row;
  }
}
