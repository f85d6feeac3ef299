/*
 * Shows a list of words, one text row each, and makes each word open the word popup at its
 * position via WordListItemClickListener.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;

import java.util.List;

public class WordListAdapter extends ArrayAdapter<String> {
	final Context context;
	final List<String> words;
	private final int layoutRes;

	public WordListAdapter(Context context, int layoutResourceId, List<String> words) {
		super(context, layoutResourceId, words);
		this.context = context;
		this.words = words;
		this.layoutRes = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the row root's layout parameters are not resolved
			// against the list.
			row = inflater.inflate(layoutRes, null);
		}

		String word = words.get(position);
		TextView wordEntry = (TextView) row.findViewById(IdRes.word);
		wordEntry.setText(word);
		// The listener is replaced on every bind so a recycled row always opens its current
		// position.
		wordEntry.setOnClickListener(new WordListItemClickListener(this, position));
		return row;
	}
}
