/*
 * ArrayAdapter for a grid of words. Each cell's TextView shows the word at its position and gets a
 * WordClickListener bound to that position. The same list goes to the superclass and into words,
 * so getView reads the very list whose size the adapter reports.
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

/**
 * Grid adapter over the fragment's shared word list. Each cell opens the word dialog for its
 * position.
 */
final class WordListFragmentAdapter extends ArrayAdapter<String> {
  final WordListFragment fragment;
  final Context context;
  final List<String> words;
  private final int itemLayoutId;

  public WordListFragmentAdapter(WordListFragment fragment, Context context, int itemLayoutId, List words) {
    super(context, itemLayoutId, words);
    this.fragment = fragment;
    this.context = context;
    this.words = words;
    this.itemLayoutId = itemLayoutId;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Rows are recycled, so the text and the click listener are both reset on every call.
    View v = convertView;
    if (v == null) {
      LayoutInflater vi = (LayoutInflater)context.getSystemService(
              Context.LAYOUT_INFLATER_SERVICE);
      // No parent is passed, so the item root's layout attributes are not resolved against the
      // grid.
      v = vi.inflate(itemLayoutId, null);
    }

    final String word = words.get(position);
    // The item layout must contain a TextView with id IdRes.word, or the cast or setText fails.
    final TextView textView = (TextView) v.findViewById(IdRes.word);
    textView.setText(word);
    // The listener captures this row's position in the shared list.
    textView.setOnClickListener(new WordClickListener(this, position));
    return v;
  }

}
