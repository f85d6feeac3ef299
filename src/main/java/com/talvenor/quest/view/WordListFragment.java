/*
 * Shows the words of either a quest level or a named tag in a sorted grid, with an empty-list
 * message when there are none. onCreateView reads the fragment arguments to pick the source,
 * builds the adapter over the words list and fills it. refreshWords reloads that same list from
 * the chosen source. DialogCancelListener also calls it again after a word popup is cancelled.
 */
package com.talvenor.quest.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.vocab.VocabRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordListFragment extends Fragment {
  private VocabRepository wordRepository;
  private List<String> words;

  private QuestLevel currentLevel;
  private QuestTag currentTag;
  private boolean levelSelected;

  private WordListFragmentAdapter adapter;
  private GridView wordGrid;
  private TextView emptyText;

  /**
   * Clears and refills the list from the level's group or the tag's words, sorting in natural
   * String order only when the list is not empty. It then switches between grid and empty text and
   * notifies the adapter. It depends on onCreateView having set the repository, the views and the
   * source first.
   */
  final void refreshWords() {
    words.clear();
    words.addAll(levelSelected ?
            wordRepository.getVocabData().groupAt(currentLevel.getIndex()) :
            currentTag.getWords());
    if (words.isEmpty()) {
      wordGrid.setVisibility(View.GONE);
      emptyText.setVisibility(View.VISIBLE);
      emptyText.setText(getActivity().getResources().getString(StringResources.empty_list));
    } else {
      Collections.sort(words);
      wordGrid.setVisibility(View.VISIBLE);
      emptyText.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The repository is looked up once per view, not per refresh.
    wordRepository = ServiceRegistry.get(ServiceKeys.wordsDbKey);
    final View view = inflater.inflate(LayoutRes.word_list, null);
    // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    wordGrid = (GridView) view.findViewById(IdRes.word_list_grid);
    emptyText = (TextView) view.findViewById(IdRes.empty_text);
    words = new ArrayList<String>();
    adapter = new WordListFragmentAdapter(this, getActivity(), LayoutRes.grid_item_word, words);

    final UserFacade facade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
    // Arguments must be present. is.level.selected defaults to false and level.key to 1, and in
    // tag mode quest.tag.key names the tag to look up.
    Bundle b = getArguments();
    levelSelected = b.getBoolean("is.level.selected", false);
    if (levelSelected) {
      int selectedLevel = b.getInt("level.key", 1);
      currentLevel = facade.getCurrentQuest().findLevelByIndex(selectedLevel);
      words.addAll(wordRepository.getVocabData().groupAt(selectedLevel));
    } else {
      currentTag = facade.findByName(b.getString("quest.tag.key"));
      words.addAll(currentTag.getWords());
    }
    Collections.sort(words);

    wordGrid.setAdapter(adapter);
    refreshWords();
    return view;
  }

}
