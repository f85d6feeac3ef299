/*
 * Shows every word from the words database, sorted, in a grid with one grid_item_word cell per
 * word, plus a close button.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;

import java.util.Collections;
import java.util.List;

public class WordListScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBootstrap.setUpActivity(this);

		setContentView(LayoutRes.word_list_lobby);
		
	      // The list is later sorted in place in natural String order, which is case-sensitive:
	      // uppercase initials come first, so "Zebra" precedes "apple".
	      final List<String> words = ServiceRegistry
                  .get(ServiceKeys.wordsDbKey)
                  .getVocabData()
                  .allWords();
		
		// Sort
	      Collections.sort(words);
	      
		GridView view = (GridView) findViewById(IdRes.word_list_grid);
		
		// The adapter receives the already sorted list, so the cells follow that order.
		WordListAdapter adapter = new WordListAdapter(this, LayoutRes.grid_item_word, words);
		
		view.setAdapter(adapter);
		
		View close = findViewById(IdRes.exit_button);
        close.setOnClickListener(new CloseClickListener(this));
	}

}
