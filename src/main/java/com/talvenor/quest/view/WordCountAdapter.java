/*
 * Renders a list of word-count choices, giving the selected row a black background and every other
 * row a white one. setSelectedIndex stores the new position and redraws the list. The listener
 * passed to setItemClickListener is attached to the ListView during row rendering.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.IdRes;

import java.util.List;

final class WordCountAdapter extends ArrayAdapter<Integer>
{
	private final Context context;
	private final List<Integer> counts;
	private final ListView listView;
	private AdapterView.OnItemClickListener itemClickListener;
    private final int layoutResId;
	private int selectedIndex;
	
	/**
	 * layoutResId is the row layout, reused for inflation; selectedIndex is the initially
	 * highlighted position, not a count.
	 */
	public WordCountAdapter(Context context, int layoutResId, ListView listView, List<Integer> counts, int selectedIndex)
	{
		super(context, layoutResId, counts);
		this.context = context;
		this.listView = listView;
		this.layoutResId = layoutResId;
		this.counts = counts;
        this.selectedIndex = selectedIndex;
	}
	
	public void setSelectedIndex(int index)
    {
        selectedIndex = index;
		notifyDataSetChanged();
    }

	public void setItemClickListener(AdapterView.OnItemClickListener listener)
	{
		itemClickListener = listener;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = convertView;
		if(rowView == null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the row is not attached here; the ListView adds the
			// returned view itself.
			rowView = inflater.inflate(layoutResId, null);
		}
		int count = counts.get(position).intValue();
		// A zero count skips both the text and the color update, so a reused row keeps whatever it
		// last showed.
		if(count != 0)
		{
			TextView countText = (TextView)rowView.findViewById(IdRes.word_count_text);
			countText.setText(String.valueOf(count));
			if (selectedIndex == position) {
                countText.setBackgroundColor(context.getResources().getColor(ColorIds.black));
            } else {
                countText.setBackgroundColor(context.getResources().getColor(ColorIds.white));
            }
		}
		// This is registered on each getView call, so a listener set later only takes effect once
		// a row is next drawn.
		if(itemClickListener != null)
			listView.setOnItemClickListener(itemClickListener);
		return rowView;
	}
}
