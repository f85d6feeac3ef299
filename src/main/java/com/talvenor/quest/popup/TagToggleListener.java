/*
 * Toggles a label on the shown word when a row of the label menu is tapped. A label the word lacks
 * is added, and one it has is removed, both in the page's tag list and in the user's stored tags.
 * Afterwards the grid and menu are refreshed, so the grid lists the current tags and the menu
 * recolours its rows.
 */
package com.talvenor.quest.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;

import java.util.List;

class TagToggleListener implements AdapterView.OnItemClickListener
{
  private final List tags;
  private final String word;
  private final GridView bottomGrid;
  private final WordTagAdapter bottomAdapter;
  private final LabelMenuAdapter labelMenuAdapter;
  final WordPagerAdapter owner;

  TagToggleListener( final WordPagerAdapter owner, final List tags, final String word, final GridView bottomGrid, final WordTagAdapter bottomAdapter, final LabelMenuAdapter labelMenuAdapter )
  {
    this.owner = owner;
    this.tags = tags;
    this.word = word;
    this.bottomGrid = bottomGrid;
    this.bottomAdapter = bottomAdapter;
    this.labelMenuAdapter = labelMenuAdapter;
  }

  @Override
  public void onItemClick( AdapterView<?> adapterView, View view, int position, long id )
  {
    // The label comes from the tapped row's text view, not from the adapter's data, and the
    // presence check ignores case.
    TextView label = (TextView)view.findViewById( IdRes.label_text );
    String labelText = String.valueOf( label.getText() );

    if( !owner.containsTag( labelText, tags ) )
    {
      tags.add( labelText );
      owner.userFacade.addWordTag( word, labelText );
    }
    else
    {
      tags.remove( labelText );
      owner.userFacade.removeWordTag( word, labelText );
    }

    owner.refreshGrid( bottomGrid, bottomAdapter, labelMenuAdapter );
  }
}
