/*
 * Adapts a ChallengeResults into list rows, one per entry, each showing a grade icon and the
 * entry's word. The constructor copies every entry's word into words in entry order, so a row's
 * position also indexes that list when ResultEntryClickListener opens the word popup. getView
 * either reuses a recycled row's ResultRowHolder from its tag or inflates a new row and stores a
 * holder there.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.resources.DimenIds;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.ChallengeEntryResults;
import com.talvenor.quest.trymph.ChallengeResults;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeResultsAdapter extends ArrayAdapter<ChallengeEntryResults> {

	private final Context context;
	private final ChallengeResults results;
	final List<String> words;
	int layoutResId;

	public ChallengeResultsAdapter(Context context, int textViewResourceId,
			ChallengeResults results) {
		super(context, textViewResourceId, results.getEntries());
		this.layoutResId = textViewResourceId;
		this.context = context;
		this.results = results;
		this.words = new ArrayList<String>();
		for (ChallengeEntryResults entry : results.getEntries()) {
			words.add(entry.getWord());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultRowHolder holder;
		View row = convertView;
		if (row == null) {
			// The context is cast to Activity to get its inflater, so this adapter needs an
			// Activity context or the cast throws.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResId, parent, false);
			holder = new ResultRowHolder();
			holder.resultIcon = (ImageView) row.findViewById(IdRes.user_answer);
			holder.wordText = (TextView) row.findViewById(IdRes.word_entry);
			row.setTag(holder);
		} else {
			holder = (ResultRowHolder) row.getTag();
		}
		ChallengeEntryResults entry = results.getEntry(position);
		CellState result = entry.getGrade();
		// UNANSWERED maps to the no-answer icon, CORRECT to the check, and any other grade to the
		// cross.
		int resourceId = result == CellState.UNANSWERED ? DrawableIds.no_answer_available
				: result == CellState.CORRECT ? DrawableIds.check : DrawableIds.x_wrong;
		String word = entry.getWord();
		holder.resultIcon.setImageResource(resourceId);
		holder.wordText.setText(word);

		float size;

		// The global word-game flag picks the text size; getDimension returns pixels, hence
		// COMPLEX_UNIT_PX below.
		if (ServiceRegistry.get(ServiceRegistry.isWordGame)) {
			size = context.getResources().getDimension(
					DimenIds.single_player_result_word_row_text);
		} else {
			size = context.getResources().getDimension(
					DimenIds.single_player_result_question_row_text);
		}
		holder.wordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

		// A fresh listener is set on each bind so a recycled row opens the popup for its current
		// position.
		row.setOnClickListener(new ResultEntryClickListener(this, position));
		
		return row;
	}
}
