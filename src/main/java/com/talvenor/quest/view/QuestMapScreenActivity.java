/*
 * Builds the quest map screen with a slide-out settings menu and puts a QuestMapFragment in the
 * content area. onCreate registers a speech engine in ServiceRegistry and inflates the sliding
 * QuestMapScreenLayout. It then sets each menu control from stored settings and attaches a
 * listener object for it. The registered speaker is shared: onActivityResult initializes it after
 * a voice data check passes, and onDestroy shuts it down. A back press closes a shown menu first
 * and otherwise asks before exiting. The content fragment is replaced again on every resume.
 */
package com.talvenor.quest.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.game.level.Difficulty;
import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.game.settings.Settings;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.popup.OptionList;
import com.talvenor.quest.speech.engine.NullSpeaker;
import com.talvenor.quest.speech.Speaker;
import com.talvenor.quest.speech.TtsSpeaker;
import com.talvenor.quest.user.UserFacade;
import com.client.store.CatalogApp;

/**
 * Main screen showing the quest map, with a slide-out settings menu.
 */
@SuppressLint("NewApi")
public class QuestMapScreenActivity extends FragmentActivity {
	
	protected QuestMapScreenLayout mapLayout;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request codes 6 and 5 are handled. Both initialize the speaker when voice data
		// passes, but only code 6 launches the system installer for TTS voice data on failure; a
		// failure for code 5 is ignored.
		if (requestCode == 6
				|| requestCode == 5) {
			
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// This is the speaker that initSpeechEngine registered during onCreate.
				Speaker speaker = ServiceRegistry
						.get(ServiceKeys.speechEngineKey);
				speaker.initialize();
			} else if (requestCode == 6) {
				Intent installIntent = new Intent();
				installIntent
						.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// isMenuShown is true only in the SHOWN state. A back press during a slide, in state
		// SHOWING or HIDING, therefore opens the exit dialog instead of closing the menu.
		if (mapLayout.isMenuShown()) {
			mapLayout.toggleMenu();
		} else {
			showExitDialog(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBootstrap.setUpActivity(this);
		// Must run before any code that reads ServiceKeys.speechEngineKey, because it puts a
		// Speaker there.
		initSpeechEngine();

		// Inflated with a null parent; the layout finds its menu and content children itself once
		// attached to the window.
		mapLayout = (QuestMapScreenLayout) getLayoutInflater().inflate(
				LayoutRes.quest_map, null);
		setContentView(mapLayout);
		
		// Vibration, sound and volume settings all come from this one Settings object under the
		// ServiceRegistry.sounds key.
		Settings settings = ServiceRegistry.get(ServiceRegistry.sounds);
		final UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

		// Difficulty label and its radio group
		TextView titleView = (TextView) findViewById(IdRes.difficulty);
		RadioGroup difficultyRadioGroup = (RadioGroup) findViewById(IdRes.difficulty_radio_group);
		// isDifficultyVisible reads the current app from the registry on every call. The label,
		// the radio group and the word search button all follow this same promo group check.
		difficultyRadioGroup.setVisibility(isDifficultyVisible() ? View.VISIBLE
				: View.GONE);
		titleView.setVisibility(isDifficultyVisible() ? View.VISIBLE
				: View.GONE);

		if (isDifficultyVisible()) {
			// Radio Buttons for level difficulties
			RadioButton radioButtonEasy = (RadioButton) findViewById(IdRes.easy);
			RadioButton radioButtonMedium = (RadioButton) findViewById(IdRes.medium);
			RadioButton radioButtonHard = (RadioButton) findViewById(IdRes.hard);

			// The stored difficulty is checked before the listener is attached, so this initial
			// check does not reach DifficultyCheckListener. Any value other than EASY, MEDIUM or
			// HARD throws.
			switch (userFacade.getUserSelectedDifficulty()) {
			case EASY:
				radioButtonEasy.setChecked(true);
				break;
			case MEDIUM:
				radioButtonMedium.setChecked(true);
				break;
			case HARD:
				radioButtonHard.setChecked(true);
				break;
			default:
				throw new UnsupportedOperationException();
			}

			difficultyRadioGroup
					.setOnCheckedChangeListener(new DifficultyCheckListener(
							this, userFacade));
		}
		// Vibrate setting
		CheckBox vibrateCheckBox = (CheckBox) findViewById(IdRes.vibrate_checkbox);

		View vibrateDivider = findViewById(IdRes.divider_view_2);

		int sdk = Build.VERSION.SDK_INT;
		// Show the vibrate option only on devices that have a vibrator
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrator.hasVibrator exists only from API 11 (Honeycomb), so the SDK check must come
		// first. If either test fails, the checkbox and divider keep the visibility the layout
		// gave them.
		if (sdk >= Build.VERSION_CODES.HONEYCOMB && vibrator.hasVibrator()) {
			vibrateCheckBox.setVisibility(View.VISIBLE);
			vibrateDivider.setVisibility(View.VISIBLE);
		}

		// The state is set before the listener is attached, so loading the stored value does not
		// trigger VibrationToggleListener.
		vibrateCheckBox.setChecked(settings.isVibrationEnabled());
		vibrateCheckBox
				.setOnCheckedChangeListener(new VibrationToggleListener(this, settings));

		// Sound setting
		CheckBox soundCheckBox = (CheckBox) findViewById(IdRes.sounds_checkbox);

		// Volume SeekBar
		boolean enableSounds = settings.isSoundsEnabled();
		soundCheckBox.setChecked(enableSounds);
		SeekBar seekBar = (SeekBar) findViewById(IdRes.seekBar1);

		// Volume ranges from 0 to settings.getMaxVolume(), and the bar is disabled while sounds
		// are off. Each listener below receives the other control so the checkbox and the bar can
		// update each other.
		seekBar.setMax(settings.getMaxVolume());
		seekBar.setProgress(settings.getVolumeLevel());
		seekBar.setEnabled(enableSounds);

		soundCheckBox
				.setOnCheckedChangeListener(new SoundToggleListener(
						this, seekBar, settings));
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(
				this, settings, soundCheckBox, seekBar));

		// static list view
		OptionList optionList = new OptionList(this);
		// Titles are resolved to text here, while descriptions are passed as string resource ids.
		optionList.addItem(
				LocalizedStrings.get(StringResources.customer_support_title),
				DrawableIds.customer_support_icon,
				StringResources.customer_support_description);
		optionList.addItem(
				LocalizedStrings.get(StringResources.feedback_title),
				DrawableIds.feedback_icon,
				StringResources.feedback_description);

		ListView listView = (ListView) findViewById(IdRes.content_list_view);
		optionList.attachTo(this, listView, LayoutRes.list_view_settings_row);
		
		// Help button
		ImageView helpButton = (ImageView) findViewById(IdRes.help_button);
		helpButton.setOnClickListener(new MapLearnToPlayClickListener(this));
		
		//  More games button
		if (GameCatalog.usesBuildType) {
			// Shown only when GameCatalog.usesBuildType is set; otherwise the button keeps its
			// layout visibility and gets no listener.
			ImageView moreGames = (ImageView) findViewById(IdRes.more_games_button);
			moreGames.setVisibility(View.VISIBLE);
			moreGames.setOnClickListener(new MoreGamesClickListener(
					this));
		}
		
		// WordSearch button
		ImageView wordSearch = (ImageView) findViewById(IdRes.word_search_button);
		wordSearch.setVisibility(isDifficultyVisible() ? View.VISIBLE : View.GONE);
		wordSearch.setOnClickListener(new WordListClickListener(this));		
		
		// Gear button
		ImageButton settingsButton = (ImageButton) findViewById(IdRes.settings_button);
		settingsButton.setOnClickListener(new NavigateClickListener(this));

		// On first start the fragment is placed here and placed again by onResume. Each call
		// replaces whatever the container held.
		showContentFragment();
	}

	@Override
	protected void onDestroy() {
		Speaker speaker = ServiceRegistry
				.get(ServiceKeys.speechEngineKey);
		// Skips shutdown when the registry holds no speaker under this key.
		if (speaker != null) {
			speaker.shutdown();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so a fresh QuestMapFragment replaces the old one on each
		// return to this screen.
		showContentFragment();
		super.onResume();
	}

    /**
     * Converts a difficulty radio button id to its Difficulty, or null if it matches none.
     */
	Difficulty toDifficulty(int resourceId) {
		// Ids are compared in order EASY, MEDIUM, HARD; IdRes.medium gives MEDIUM, and any other
		// id gives null.
		Difficulty difficulty = null;
		if (resourceId == IdRes.easy) {
			difficulty = Difficulty.EASY;
		} else if (resourceId == IdRes.medium) {
			difficulty = Difficulty.MEDIUM;
		} else if (resourceId == IdRes.hard) {
			difficulty = Difficulty.HARD;
		}
		return difficulty;
	}
	
	/**
	 * Displays a dialog with Yes or No buttons to close the game
	 */
	private void showExitDialog(final Activity activity) {
		// "No" is wired to DialogCancelClickListener. "Yes" is wired to
		// DismissAndFinishClickListener, which also receives the activity to close.
		final Dialog dialog = new Dialog(activity, StyleResources.Dialog_No_Border);
		
		final LayoutInflater inflater = LayoutInflater.from(activity);
        final View customViewHolder = inflater.inflate(LayoutRes.exit_dialog, null);

        dialog.setContentView(customViewHolder);
        
        Button noButton = (Button) customViewHolder.findViewById(IdRes.no_button);
        noButton.setOnClickListener(new DialogCancelClickListener(this, dialog));
        
        Button yesButton = (Button) customViewHolder.findViewById(IdRes.yes_button);
        yesButton.setOnClickListener(new DismissAndFinishClickListener(this, dialog, activity));
       
        
        // Only touches outside the dialog are stopped from dismissing it; the back key can still
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
	}

    private void initSpeechEngine() {
        Speaker speechEngine;
        // Both Exception and Error from building TtsSpeaker fall back to NullSpeaker, so a Speaker
        // is always registered and later lookups get an object with the same interface.
        try {
            speechEngine = new TtsSpeaker(this);
        } catch (Exception | Error e) {
            speechEngine = new NullSpeaker();
        }
        speechEngine.checkVoiceData(false);
        ServiceRegistry.set(ServiceKeys.speechEngineKey, speechEngine);
    }
    
    /**
     * Show the QuestMapFragment
     */
    private void showContentFragment() {
        // Any exception from building or committing the transaction is discarded, for example
        // IllegalStateException when commit runs after the state was saved. In that case the
        // container keeps its previous fragment.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            QuestMapFragment fragment = new QuestMapFragment();
            transaction.replace(IdRes.activity_main_content_fragment, fragment);
            transaction.commit();

        } catch (Exception ignored) {
        }
    }
    
	private boolean isDifficultyVisible() {
		CatalogApp payload = ServiceRegistry.get(ServiceRegistry.currentApp);
		return GameCatalog.isInPromoGroup(payload);
    }

}
