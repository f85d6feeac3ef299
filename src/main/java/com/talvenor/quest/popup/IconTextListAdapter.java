/*
 * Base list adapter for rows that show an icon, a title and an optional description. For each row
 * it first asks the subclass, through bindItem, to choose the icon and description resources with
 * setRowResources. It then shows or hides the icon and description views by those values, where -1
 * means hide.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;

public abstract class IconTextListAdapter extends ArrayAdapter<String>
{

  private final Context context;
  private final ListView listView;
  private final int textViewResourceId;
  private final String[] items;
  private final AdapterView.OnItemClickListener itemClickListener;

  /**
   * These are shared across all rows and change only through setRowResources. A bindItem that does
   * not set them leaves the previous row's values in place.
   */
  int iconRes = -1;
  int descriptionRes = -1;

  public IconTextListAdapter( final Context context,
                              final int textViewResourceId,
                              final ListView listView,
                              final String[] items,
                              final AdapterView.OnItemClickListener itemClickListener )
  {
    super( context, textViewResourceId, items );
    this.context = context;
    this.listView = listView;
    this.textViewResourceId = textViewResourceId;
    this.items = items;
    this.itemClickListener = itemClickListener;
  }


  @Override
  public View getView( final int position, View row, final ViewGroup container )
  {
    // A recycled row is reused as it is. Only when none is offered is a new one inflated from the
    // resource id given at construction.
    if ( row == null )
    {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
      row = inflater.inflate( textViewResourceId, null );
    }

    String item = items[position];

    // A null item leaves the row unbound, so it shows whatever it held before or its bare inflated
    // layout.
    if ( item != null )
    {
      ImageView icon = (ImageView) row.findViewById( IdRes.icon );
      TextView titleText = (TextView) row.findViewById( IdRes.title );
      bindItem( position );
      if( iconRes == -1 )
        icon.setVisibility( View.GONE );
      else
      {
        icon.setVisibility( View.VISIBLE );
        icon.setImageDrawable( context.getResources().getDrawable( iconRes ) );
      }
      titleText.setText( item );
      TextView descriptionText = (TextView) row.findViewById( IdRes.description );
      // The description view is optional in the row layout; when it is absent, that part of the
      // binding is skipped.
      if ( descriptionText != null )
      {
        if( descriptionRes == -1 )
          descriptionText.setVisibility( View.GONE );
        else
        {
          descriptionText.setVisibility( View.VISIBLE );
          descriptionText.setText( context.getResources().getString( descriptionRes ) );
        }
      }
    }
    listView.setOnItemClickListener( itemClickListener );
    return row;
  }

  protected abstract void bindItem( final int position );

  protected final void setRowResources( final int iconRes, final int descriptionRes )
  {
    this.iconRes = iconRes;
    this.descriptionRes = descriptionRes;
  }

}
