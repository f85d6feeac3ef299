/*
 * Shows one quest level or one user tag before play: its name, display grade, learned percentage,
 * a chooser for how many words to play, a row of game boards, and a word list fragment. The
 * intent's "is.level.selected" flag decides whether the screen works on a level (found by index)
 * or a tag (found by name), and that choice sets either currentLevel or currentTag, leaving the
 * other null. onCreate wires every view and click listener once, and onResume refreshes the grade
 * and percentage from the learning engine. Results from launched activities chain from the
 * quiz-finished screen back to a new random board.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.questmap.QuestTags;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.utils.ScreenLayout;
import com.core.pair.model.IntPair;

import java.util.ArrayList;
import java.util.List;

public final class QuestLevelScreenActivity extends FragmentActivity {
    GameBoardController boardController;
	QuestLevelScreenLayout layout;
    private ProgressBar levelProgress;
    private TextView levelPercentageText;
    private LearningEngine learningEngine;
    QuestLevel currentLevel;
    QuestTag currentTag;
    boolean levelSelected;
    private TextView gradeText;
    String displayName = "";
    int wordCount;
    int selectedWordCount;

    private ImageView[] boardButtons;
    private ImageView[] boardSelectors;

    /**
     * An unchanged name closes the editor without calling renameTag. A changed name closes it only
     * when renameTag returns true; otherwise the edit field stays open with the typed text.
     */
    void submitRename(EditText editText, ImageView editBtn, TextView title) {
        UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
        String newName = editText.getText().toString();
        if (title.getText().toString().equals(newName))
            applyRename(editText, editBtn, title, newName);
        else if (userFacade.renameTag(currentTag, newName))
            applyRename(editText, editBtn, title, newName);
    }

    private void applyRename(EditText editText, ImageView editBtn, TextView title, String newName) {
        toggleRenameVisibility(editText, title, editBtn);
        title.setText(newName);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The edit field is flipped first, and the button and title then read its new state, so they
     * always end opposite to it. For example, a visible field becomes invisible while the button
     * and title become visible.
     */
    void toggleRenameVisibility(EditText editText, TextView title, ImageView editBtn) {
        editText.setVisibility(editText.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        editBtn.setVisibility(editText.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        title.setVisibility(editText.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    void toggleListVisibility(ListView wordList) {
        wordList.setVisibility(isListVisible(wordList) ? View.INVISIBLE : View.VISIBLE);
    }

    final boolean isListVisible(ListView wordList) {
        return wordList.getVisibility() == View.VISIBLE;
    }

	/**
	 * Checks the current app's promo group; onCreate uses it both to choose six or two game boards
	 * and to show or hide the word list action bar.
	 */
	private boolean isFullVersion() {
		return GameCatalog.isInPromoGroup(ServiceRegistry.get(ServiceRegistry.currentApp));
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK results are handled. An OK from request 1 forwards its extras to
    	// QuizFinishedScreenActivity as request 2, and an OK from request 2 makes the board
    	// controller pick a random board.
    	if (resultCode == Activity.RESULT_OK)
	    	switch(requestCode) {
	    		case 1:
	    	    	Intent n = new Intent(this, QuizFinishedScreenActivity.class);
	    			n.putExtras(data.getExtras());
	    			startActivityForResult(n, 2);
	    			break;
	    		case 2:
	    			if (boardController != null) 
	    				boardController.chooseRandomBoard();
	    			break;
	    	    };
	    	// The if covers only the switch, so this runs for every result, OK or not.
	    	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
	public void onBackPressed() {
		// When the top panel is shown, back leaves the screen. Otherwise togglePanel runs, which
		// reveals a hidden panel and ignores the press while a slide is still animating.
		if (layout.isPanelShown())
			super.onBackPressed();
		else 
			layout.togglePanel();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.setUpActivity(this);

        layout = (QuestLevelScreenLayout)getLayoutInflater().inflate(LayoutRes.quest_level, null);
        setContentView(layout);
        // Board arrays are indexed fish 0, true/false 1, ice 2, ball 3, matching 4, spelling 5.
        // The two-board layout keeps fish and true/false at 0 and 1, and hides the other four
        // buttons and their selectors with GONE.
        if (isFullVersion()) {

            boardButtons = new ImageView[6];
            boardSelectors = new ImageView[6];

            boardButtons[2] = (ImageView) findViewById(IdRes.ice_board_button);
            boardSelectors[2] = (ImageView) findViewById(IdRes.ice_board_selector);
            boardButtons[0] = (ImageView) findViewById(IdRes.fish_board_button);
            boardSelectors[0] = (ImageView) findViewById(IdRes.fish_board_selector);
            boardButtons[3] = (ImageView) findViewById(IdRes.ball_board_button);
            boardSelectors[3] = (ImageView) findViewById(IdRes.ball_board_selector);
            boardButtons[1] = (ImageView) findViewById(IdRes.true_false_board_button);
            boardSelectors[1] = (ImageView) findViewById(IdRes.true_false_board_selector);
            boardButtons[4] = (ImageView) findViewById(IdRes.matching_q_a_board_button);
            boardSelectors[4] = (ImageView) findViewById(IdRes.matching_q_a_board_selector);
            boardButtons[5] = (ImageView) findViewById(IdRes.spelling_board_button);
            boardSelectors[5] = (ImageView) findViewById(IdRes.spelling_board_selector);
        } else{
            findViewById(IdRes.ball_board_button).setVisibility(View.GONE);
            findViewById(IdRes.spelling_board_button).setVisibility(View.GONE);
            findViewById(IdRes.matching_q_a_board_button).setVisibility(View.GONE);
            findViewById(IdRes.ice_board_button).setVisibility(View.GONE);

            findViewById(IdRes.ball_board_selector).setVisibility(View.GONE);
            findViewById(IdRes.spelling_board_selector).setVisibility(View.GONE);
            findViewById(IdRes.matching_q_a_board_selector).setVisibility(View.GONE);
            findViewById(IdRes.ice_board_selector).setVisibility(View.GONE);

            boardButtons = new ImageView[2];
            boardSelectors = new ImageView[2];

            boardButtons[0] = (ImageView) findViewById(IdRes.fish_board_button);
            boardSelectors[0] = (ImageView) findViewById(IdRes.fish_board_selector);
            boardButtons[1] = (ImageView) findViewById(IdRes.true_false_board_button);
            boardSelectors[1] = (ImageView) findViewById(IdRes.true_false_board_selector);
        }

        TextView title = (TextView)findViewById(IdRes.title);
        gradeText = (TextView)findViewById(IdRes.grade_text);
        levelProgress = (ProgressBar)findViewById(IdRes.level_progress);
        levelPercentageText = (TextView)findViewById(IdRes.level_percentage_text);
        // A maximum of 100 lets the learned percentage be used directly as the progress value.
        levelProgress.setMax(100);

        HorizontalScrollView gameBoards = (HorizontalScrollView) findViewById(IdRes.game_boards_layout);
        UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
        // The controller receives the button and selector arrays, whose entries pair by index:
        // button i goes with selector i.
        boardController = new GameBoardController(this, ServiceRegistry.get(ServiceRegistry.gameLobby), userFacade, gameBoards,
                boardButtons, boardSelectors);
        
        learningEngine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
        Quest currentQuest = userFacade.getCurrentQuest();
        // Missing extras fall back to tag mode, and in level mode to level index 1.
        levelSelected = getIntent().getBooleanExtra("is.level.selected", false);

        String grade; 
        int learned;
        if (levelSelected) {
        	int levelIndex = getIntent().getIntExtra("level.key", 1);
            currentLevel = userFacade.getCurrentQuest().findLevelByIndex(levelIndex);
            displayName = currentLevel.getName();
            grade = learningEngine.getLevelGrade(currentLevel).getDisplayGrade();
            userFacade.setSelectedLevel(currentLevel);
            learned = learningEngine.getLearnedPercentage(currentLevel);
            wordCount = userFacade.getLevelData(currentLevel).getWords().size();
        } else {
            String tagName = getIntent().getStringExtra("quest.tag.key");
            currentTag = userFacade.findByName(tagName);
            displayName = currentTag.getName();
            // Only tags that are not default get the edit icon, so default tags cannot be renamed
            // from this screen.
            if(!QuestTags.isDefaultTag(displayName)) {
                ImageView editBtn = (ImageView) findViewById(IdRes.edit_icon);
                editBtn.setVisibility(View.VISIBLE);
                editBtn.setOnClickListener(new EditTagClickListener(this, title, editBtn));
            }
            // Tag mode uses the tag's own word list for wordCount, while level mode asks the user
            // facade for the level's data.
            grade = learningEngine.getTagGrade(currentTag).getDisplayGrade();
            userFacade.setSelectedTag(currentTag);
            learned = learningEngine.getLearnedPercentage(currentTag);
            wordCount = currentTag.getWords().size();
        }
	
		title.setText(displayName);
		gradeText.setText(grade);
		levelProgress.setProgress(learned);
        levelProgress.invalidate();
		levelPercentageText.setText(learned + "%");
        IntPair size = ServiceRegistry.get(ServiceRegistry.screenSize);
        // On small screens the progress bar width is the screen width (screenSize.first) divided by 1.8.
        // For example, 720 gives 400.
        double targetWidth = size.first / 1.8;
        boolean smallScreen = ScreenLayout.isSmallScreen(this);
        if(smallScreen)
            levelProgress.getLayoutParams().width = (int) targetWidth;

		// Choices are listed largest first, and 30, 40 and 50 appear only when the source has at
		// least that many words; 20 and 10 are always added. For example, 35 words gives 30, 20,
		// 10, and 5 words still gives 20, 10.
		List<Integer> wordCountChoices = new ArrayList<Integer>();
		if (wordCount >= 50)
			wordCountChoices.add(50);
		if (wordCount >= 40)
			wordCountChoices.add(40);
		if (wordCount >= 30)
			wordCountChoices.add(30);
		wordCountChoices.add(20);
		wordCountChoices.add(10);
		
		selectedWordCount = userFacade.getUserSelectedWordCount();
		
		// indexOf gives -1 when the saved count is not among the choices. For example, a saved 50
		// with only 35 words has no matching position.
		int choicePosition = wordCountChoices.indexOf(selectedWordCount); // valid like 50, 40, 30, 20, 10
		
		TextView selectedWordCountText = (TextView)findViewById(IdRes.selected_word_count);
		selectedWordCountText.setText(String.valueOf(selectedWordCount));
		
		ListView wordCountList = (ListView) findViewById(IdRes.word_count_list_view);
		WordCountAdapter wordCountAdapter = new WordCountAdapter(this, LayoutRes.word_count_row, 
                wordCountList, wordCountChoices, choicePosition);
		
		wordCountAdapter.setItemClickListener(new WordCountItemClickListener(
                this, selectedWordCountText, wordCountAdapter, userFacade, wordCountList));
		
		wordCountList.setAdapter(wordCountAdapter);
		// The list starts hidden; tapping the selected-count layout flips it through
		// toggleListVisibility.
		wordCountList.setVisibility(View.INVISIBLE);
		LinearLayout wordCountLayout = (LinearLayout)findViewById(IdRes.selected_word_layout);
		wordCountLayout.setOnClickListener(new ListToggleClickListener(this, wordCountList));
		
		ImageView exitNode = (ImageView)findViewById(IdRes.exit_node);
		exitNode.setOnClickListener(new BackClickListener(this));

        ImageView helpButton = (ImageView) findViewById(IdRes.help_button);
        helpButton.setOnClickListener(new LearnToPlayClickListener(this));
		
		Button playBtn = (Button)findViewById(IdRes.play_button);
		// The play listener receives the word count list alongside the current quest.
		playBtn.setOnClickListener(new StartQuestClickListener(this, currentQuest, wordCountList));
		
		LinearLayout quizLayout = (LinearLayout)findViewById(IdRes.quiz_layout);
		quizLayout.setOnClickListener(new QuizHistoryClickListener(this));
		
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		WordListFragment wordListFragment = new WordListFragment();
		// The arguments reuse the intent's keys and the same level or tag branch, so the fragment
		// can find the same level by index or tag by name.
		Bundle fragmentParams = new Bundle();
		fragmentParams.putBoolean("is.level.selected", levelSelected);
		if (levelSelected)
			fragmentParams.putInt("level.key", currentLevel.getIndex());
		else
			fragmentParams.putString("quest.tag.key", currentTag.getName());
		
		wordListFragment.setArguments(fragmentParams);
		fragmentTransaction.add(IdRes.word_list_fragment, wordListFragment);
		fragmentTransaction.commit();

        RelativeLayout writeAction = (RelativeLayout)findViewById(IdRes.word_list_action_bar);
        // The action bar hosts the panel toggle listener, so hiding it in the two-board version
        // leaves no tap target for the panel here.
        writeAction.setVisibility(isFullVersion() ? View.VISIBLE: View.GONE);
		writeAction.setOnClickListener(new PanelClickListener(this));
	}

    @Override
    public void onResume() {
        // onCreate sets these views, and the null checks skip the refresh if they were never
        // assigned. Each return to the front recomputes grade and percentage from the learning
        // engine, so progress made in activities launched from here is shown.
        if(gradeText != null) {
            String grade = levelSelected ? learningEngine.getLevelGrade(currentLevel).getDisplayGrade():
                    learningEngine.getTagGrade(currentTag).getDisplayGrade();
            gradeText.setText(grade);
        }
        if(levelProgress != null && levelPercentageText != null) {
            // Same level-or-tag branch as onCreate, relying on levelSelected to pick whichever of
            // currentLevel or currentTag was set.
            int learned = levelSelected ? learningEngine.getLearnedPercentage(currentLevel): learningEngine.getLearnedPercentage(currentTag);
            levelProgress.setProgress(learned);
            levelPercentageText.setText(learned + "%");
            levelProgress.invalidate();
        }
        super.onResume();
    }
}
