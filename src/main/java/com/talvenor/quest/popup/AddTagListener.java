/*
 * Handles taps on a word page's add-label control. It reads the typed label and asks the user
 * facade whether it is an acceptable new tag name. If so, it records the label for the user and
 * for the shown word, then refreshes that page's views. The lists and views held here are the same
 * instances the owning pager built the page with, so changes show directly in that page's
 * adapters.
 */
package com.talvenor.quest.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.util.List;

class AddTagListener implements View.OnClickListener
{
  private final EditText createNewLabel;
  private final List userTags;
  private final List wordTags;
  private final String word;
  private final GridView bottomGrid;
  private final WordTagAdapter bottomAdapter;
  private final LabelMenuAdapter labelMenuAdapter;

  final WordPagerAdapter owner;

  AddTagListener( final WordPagerAdapter owner,
                  final EditText createNewLabel, final List userTags, final List wordTags, final String word, final GridView bottomGrid,
                  final WordTagAdapter bottomAdapter, final LabelMenuAdapter labelMenuAdapter )
  {
    this.owner = owner;
    this.createNewLabel = createNewLabel;
    this.userTags = userTags;
    this.wordTags = wordTags;
    this.word = word;
    this.bottomGrid = bottomGrid;
    this.bottomAdapter = bottomAdapter;
    this.labelMenuAdapter = labelMenuAdapter;
  }

  @Override
  public void onClick( View v )
  {
    String newLabelToAdd = createNewLabel.getText().toString();
    // A rejected name leaves the field's text and both lists untouched, and nothing is refreshed.
    if( owner.userFacade.isValidNewTagName( newLabelToAdd ) )
    {
      createNewLabel.setText( "" );
      userTags.add( newLabelToAdd );
      wordTags.add( newLabelToAdd );
      owner.userFacade.addWordTag( word, newLabelToAdd );
      owner.refreshGrid( bottomGrid, bottomAdapter, labelMenuAdapter );
      owner.notifyDataSetChanged();
    }
  }
}
