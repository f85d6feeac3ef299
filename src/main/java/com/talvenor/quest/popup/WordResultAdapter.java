/*
 * Fills a list of quiz answer words, each with an icon for a correct, wrong or missing answer. Row
 * views are recycled, with their child views cached in a holder stored in the view tag. Each
 * word's status string is looked up in answerStatuses and parsed as a CellState name.
 */
package com.talvenor.quest.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenor.game.level.CellState;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;

import java.util.List;
import java.util.Map;

final class WordResultAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final int itemLayoutId;
    final List<String> answers;
    private final Map<String, String> answerStatuses;
    
    public WordResultAdapter(final Context context, final int itemLayoutId, final List<String> answers, Map<String, String> answerStatuses) {
        super(context, itemLayoutId, answers);
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.answers = answers;
        this.answerStatuses = answerStatuses;
    }

    @Override
    public View getView(int position, View reuse, ViewGroup group) {
        RowHolder holder;
        if (reuse == null) {
            // The context is cast to Activity, so the adapter must be built with one.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            reuse = inflater.inflate(itemLayoutId, group, false);

            holder = new RowHolder();
            holder.icon = (ImageView) reuse.findViewById(IdRes.user_answer);
            holder.label = (TextView) reuse.findViewById(IdRes.word_entry);
            reuse.setTag(holder);
        }
        else {
            holder = (RowHolder) reuse.getTag();
        }

        String word = answers.get(position);
        // valueOf throws IllegalArgumentException for a status that is not a CellState name, and
        // NullPointerException when the word has no entry in the map.
        CellState state = CellState.valueOf(answerStatuses.get(word));
        final int icon;
        if (state == CellState.UNANSWERED) {
            icon = DrawableIds.no_answer_available;
        }
        else {
            // Any state other than UNANSWERED or CORRECT gets the wrong-answer icon.
            icon = state == CellState.CORRECT ? DrawableIds.check : DrawableIds.x_wrong;
        }
        holder.icon.setImageResource(icon);
        holder.label.setText(word);
        // The listener is set on every bind because a recycled row still carries the listener for
        // its old position.
        reuse.setOnClickListener(new QuizHistoryWordListener(this, position));

        return reuse;
    }
}
