/*
 * Builds each cell of the level gallery from a sorted list of quest levels. A recycled or newly
 * inflated cell gets the level's image, a bottom strip, a learned-percentage bar, a grade and a
 * label. Lock state comes from the user facade's level data, while progress and grade come from
 * the learning engine fetched from the service registry at construction. A locked level keeps its
 * image, but the image and bottom strip are disabled and its progress, grade and label are hidden.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.R;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.QuestLevel;

import java.util.List;

/**
 * The Quest Gallery: shows all the Episodes in a Quest.
 * 
 */
final class LevelGalleryAdapter extends ArrayAdapter<QuestLevel> {
    final QuestMapFragment owner;
    private final List<QuestLevel> levels;
    private final Context context;
    private final LearningEngine learningEngine;

    public LevelGalleryAdapter(QuestMapFragment owner, Context context, int textViewResourceId, List<QuestLevel> levels) {
        super(context, textViewResourceId, levels);
        this.owner = owner;
        this.context = context;
        this.levels = levels;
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
        // convertView is a previously returned cell offered for reuse, and a new one is inflated
        // only when it is null. Every field below is then reset, so a recycled cell never keeps
        // another level's values.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.level_gallery_quest_map, null);
        }
        QuestLevel level = levels.get(position);
        boolean isUnlocked = owner.userFacade.getLevelData(level).isUnlocked();

        ImageView quest = (ImageView) view.findViewById(R.id.quest_episode);
        quest.setImageResource(level.getDrawableId());
        quest.setEnabled(isUnlocked);
        
        View bottom = view.findViewById(R.id.quest_episode_rating_layout);
        // Index 6 gets its own bottom background, and every other index, such as 1 to 5, shares
        // one selector.
        int resId = level.getIndex() == 6 ? R.drawable.episode_6_bottom_selector : R.drawable.episode_1_5_bottom_selector;
        bottom.setBackgroundResource(resId);
        bottom.setEnabled(isUnlocked);
        
        TextProgressBar progressBar = (TextProgressBar) view.findViewById(R.id.level_progress);
        TextView gradeText = (TextView) view.findViewById(R.id.level_grade_text);
        TextView levelText = (TextView) view.findViewById(R.id.level_text);

        progressBar.setMax(100);
        int learnedPercentage = learningEngine.getLearnedPercentage(level);
        progressBar.setProgress(learnedPercentage);
        progressBar.setText(String.valueOf(learnedPercentage) + "%");
        gradeText.setText(learningEngine.getLevelGrade(level).getDisplayGrade());
        levelText.setText(level.toString());
        
        // Visibility is set both ways, so a recycled cell that showed an unlocked level hides
        // these parts when it is reused for a locked one.
        view.findViewById(R.id.progress_bar_layout).setVisibility(isUnlocked ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.quiz_grade_layout).setVisibility(isUnlocked ? View.VISIBLE : View.GONE);
        levelText.setVisibility(isUnlocked ? View.VISIBLE : View.GONE);
        
        return view;
    }

}
