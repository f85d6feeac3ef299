/*
 * Builds the quest map page: a gallery of the current quest's levels sorted by index, a gallery of
 * the user's quest tags, and a coach button. Both galleries and the button share the host
 * activity's map layout, and their click listeners use it to close an open menu before doing
 * anything else. The tag row and the coach button are shown only when the current app is in the
 * promo group.
 */
package com.talvenor.quest.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.R;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.user.UserFacade;
import com.app.core.util.ListUtils;

import java.util.Collections;
import java.util.List;

public class QuestMapFragment extends Fragment {

	UserFacade userFacade;

	private boolean isCoachEnabled() {
		return GameCatalog.isInPromoGroup(ServiceRegistry.get(ServiceRegistry.currentApp));
	}

	@SuppressWarnings("unchecked")
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View fragmentView = inflater.inflate(R.layout.quest_map_fragment, null);

		userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

		// The adapter and the level click listener both receive this same sorted list, so a tapped
		// position maps to the level shown there.
		List<QuestLevel> levels = ListUtils.copyOf(userFacade.getCurrentQuest().getLevels());
		Collections.sort(levels, new QuestLevelIndexComparator(QuestMapFragment.this));
		
		// The cast requires the host activity to be a QuestMapScreenActivity.
		QuestMapScreenLayout mapLayout = ((QuestMapScreenActivity) getActivity()).mapLayout;
		
		final Gallery levelGallery = (Gallery) fragmentView.findViewById(R.id.quest_level_gallery);
		LevelGalleryAdapter levelAdapter = new LevelGalleryAdapter(this, getActivity(), R.layout.level_gallery_quest_map, levels);
		levelGallery.setAdapter(levelAdapter);
		// Opens the gallery on the user's selected level, found by its position in the sorted
		// list.
		levelGallery.setSelection(levels.indexOf(userFacade.getSelectedLevel()));
		levelGallery.setOnItemClickListener(new LevelItemClickListener(this, mapLayout, levels));
		
		fragmentView.findViewById(R.id.tags_layout)
				.setVisibility(isCoachEnabled() ? View.VISIBLE : View.GONE);
		
		final Gallery tagGallery = (Gallery) fragmentView.findViewById(R.id.tags_gallery);
		List<QuestTag> tags = userFacade.getQuestTags();
		TagGalleryAdapter tagAdapter = new TagGalleryAdapter(this, getActivity(), R.layout.tag_gallery_quest_map, tags);
		tagGallery.setAdapter(tagAdapter);
		tagGallery.setOnItemClickListener(new TagItemClickListener(this, mapLayout, tags));
		
		// Selection is restored only for a stored tag that is still in the list. Otherwise indexOf
		// returns -1 and the gallery keeps its default position.
		if (userFacade.getSelectedTag() != null) {
    		int index = tags.indexOf(userFacade.getSelectedTag());
    		if (index >= 0) {
    		    tagGallery.setSelection(index);
    		}
		}
		
		final ImageView statsCoachView = (ImageView) fragmentView.findViewById(R.id.stats_coach_view);
		statsCoachView.setVisibility(isCoachEnabled() ? View.VISIBLE : View.GONE);
		statsCoachView.setOnClickListener(new StatsCoachClickListener(this, mapLayout));
		
		return fragmentView;
	}

}
