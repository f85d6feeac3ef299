/*
 * Builds each cell of the tag gallery. A recycled or newly inflated cell gets the tag's name, its
 * learned percentage as a bar with a text label, and its grade. The percentage and grade are
 * computed by the learning engine taken from the service registry at construction. Unlike the
 * level gallery, no cell here is locked or hidden.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.R;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.QuestTag;

import java.util.List;

final class TagGalleryAdapter extends ArrayAdapter<QuestTag> {

    final QuestMapFragment owner;
    private final List<QuestTag> tags;
    private final Context context;
    private final LearningEngine learningEngine;

    public TagGalleryAdapter(QuestMapFragment owner, Context context, int textViewResourceId, List<QuestTag> tags) {
        super(context, textViewResourceId, tags);
        this.owner = owner;
        this.context = context;
        this.tags = tags;
        this.learningEngine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ArrayAdapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the offered cell when there is one. Every displayed field is set below, so no
        // stale tag data survives reuse.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.tag_gallery_quest_map, null);
        }
        
        QuestTag tag = tags.get(position);
        
        TextView tagText = (TextView) view.findViewById(R.id.tag);
        tagText.setText(tag.getName());
        
        TextProgressBar progressBar = (TextProgressBar) view.findViewById(R.id.tag_progress);
        TextView gradeText = (TextView) view.findViewById(R.id.tag_grade_text);
        
        // The bar runs from 0 to 100, so the percentage is used directly: 45 fills 45 of 100 and
        // reads "45%".
        progressBar.setMax(100);
        int learnedPercentage = learningEngine.getLearnedPercentage(tag);
        progressBar.setProgress(learnedPercentage);
        progressBar.setText(String.valueOf(learnedPercentage) + "%");
        gradeText.setText(learningEngine.getTagGrade(tag).getDisplayGrade());
        
        return view;
    }

}
