/*
 * Keeps a player's progress for the current quest: per-level data, selected level and tag, tags,
 * difficulty and word count. The constructor loads in a fixed order: first the quest, then its
 * current level and each level's data under keys built from the quest and level names, then the
 * tags. Level data, quest and tags are JSON made with the shared Gson. Difficulty and word count
 * are plain preference values written immediately. Event listeners write single levels, while save
 * writes everything. StatsKeeper publishes the unlock event and QuestLevelUserData the high-score
 * event.
 */
package com.talvenor.quest.user;

import static com.talvenor.quest.trymph.GsonFactory.gson;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.Difficulty;
import com.talvenor.util.misc.MapFactory;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.events.LevelEvents;
import com.talvenor.quest.events.LevelScore;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.questmap.QuestTags;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.StatisticsEventsQuest;
import com.talvenor.quest.vocab.WordSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.app.core.platform.Notifier;
import com.app.core.platform.ExitListener;
import com.d.f.model.TypedKey;
import com.app.core.util.Preconditions;
import com.obvara.EventBus;
import com.obvara.Listener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads quest progress and tags from SharedPreferences at construction. It writes them back on
 * each recorded result, on unlock and high-score events, on tag edits and on system exit.
 * levelDataMap holds only the current quest's levels.
 */
public class UserFacade {
    /**
     * Holds the JSON of UserData, naming the current quest.
     */
    private static final String USER_DATA_KEY = "userData";
    private static final String QUEST_TAGS_KEY = "questTags";
    /**
     * Level keys take the form "questLevelData:<quest name>:<level name>". A renamed quest or
     * level finds no data under the new key and starts from defaults.
     */
    private static final String QUEST_LEVEL_DATA_PREFIX = "questLevelData:";
    /**
     * The stored value is a Difficulty label. Changing this key string would lose saved choices.
     */
    private static final String GAME_DIFFICULTY_KEY = "gameModes";
    /**
     * Maximum results recordResult keeps per level.
     */
    private static final int LEVEL_RESULT_LIMIT = 100;
    private static final String USER_SELECTED_WORD_COUNT = "userSelectedWordCount";
    private static final int DEFAULT_SELECTED_WORD_COUNT = 20;

    /**
     * The message is the level just unlocked. Only that level is written, and the tags built from
     * unlocked words are refreshed before the commit.
     */
    private final Listener<QuestLevel> levelUnlockedListener = new Listener<QuestLevel>() {
        @Override
        public void onPublish(TypedKey<QuestLevel> key, QuestLevel message) {
            Editor editor = prefs.edit();

            Gson gson = gson();

            saveLevel(editor, gson, message);
            updateUnlockedWordTags();
            editor.commit();
        }
    };

    /**
     * Writes the level, with its new top score, as soon as a high score is published.
     */
    private final Listener<LevelScore> highScoreListener = new Listener<LevelScore>() {
        @Override
        public void onPublish(TypedKey<LevelScore> key, LevelScore message) {
            Editor editor = prefs.edit();

            Gson gson = gson();
            saveLevel(editor, gson, message.getLevel());
            editor.commit();
        }
    };
    final SharedPreferences prefs;

    private final Quest currentQuest;
    private final QuestTags questTags;

    /**
     * Filled in the constructor for each level of currentQuest. Lookups for levels of any other
     * quest return null.
     */
    private final Map<QuestLevel, QuestLevelUserData> levelDataMap = new HashMap<>();

    private QuestTag currentTag;
    private QuestLevel currentLevel;

    /**
     * currentQuest must load first, because the current-level key and every level key are built
     * from its name.
     */
    public UserFacade(SharedPreferences prefs, WordSource wordSource) {
        this.prefs = prefs;

        currentQuest = loadQuest(prefs);
        currentLevel = loadCurrentLevel(currentQuest, prefs);

        for (QuestLevel level : currentQuest.getLevels()) {
            levelDataMap.put(level, loadQuestLevelData(currentQuest, level, prefs, wordSource));
        }

        // The loaded list is null when no tags were ever saved, because Gson returns null for null
        // JSON.
        questTags = new QuestTags(this, loadTags());

        // Saves all state when the platform reports system exit.
        Notifier.getInstance().addExitListener(new ExitListener() {
            @Override
            public void onSystemExit() {
                save();
            }
        });

        EventBus.instance.subscribe(LevelEvents.LEVEL_UNLOCKED, levelUnlockedListener);
        EventBus.instance.subscribe(LevelEvents.HIGH_SCORE, highScoreListener);
    }

    /**
     * QuestData for a quest is stored under the bare quest name.
     */
    private static String getQuestKey(Quest quest) {
        return quest.getName();
    }

    private String getQuestLevelKey(Quest quest, QuestLevel level) {
        return QUEST_LEVEL_DATA_PREFIX + quest.getName() + ":" + level.getName();
    }

    /**
     * A missing key defaults to "{}", which parses into a QuestData with no level, so a fresh
     * quest starts at index 0 of its levels. The quest must therefore have at least one level.
     */
    private static QuestLevel loadCurrentLevel(Quest quest, SharedPreferences prefs) {
        String json = prefs.getString(getQuestKey(quest), "{}");
        QuestData data = gson().fromJson(json, QuestData.class);

        if (data.getCurrentLevel() == null) {
            data.setCurrentLevel(quest.getLevels().get(0));
        }

        return data.getCurrentLevel();
    }

    /**
     * The same "{}" default leaves the quest null, and postLoad then supplies the registry's
     * default quest.
     */
    private static Quest loadQuest(SharedPreferences prefs) {
        String json = prefs.getString(USER_DATA_KEY, "{}");

        UserData data = gson().fromJson(json, UserData.class);
        data.postLoad(ServiceRegistry.get(ServiceKeys.questsKey).getDefaultQuest());

        return data.getCurrentQuest();
    }

    /**
     * The null default makes Gson return null, which triggers building default data for the level.
     */
    private QuestLevelUserData loadQuestLevelData(Quest quest, QuestLevel level, SharedPreferences prefs, WordSource wordSource) {
        String key = getQuestLevelKey(quest, level);
        String json = prefs.getString(key, null);

        QuestLevelUserData data = gson().fromJson(json, QuestLevelUserData.class);

        if (data == null) {
            data = QuestLevelUserData.createDefaultLevelData(quest, level, wordSource);
        }

        return data;
    }

    private List<QuestTag> loadTags() {
        String json = prefs.getString(QUEST_TAGS_KEY, null);

        Type t = new TypeToken<List<QuestTag>>(){}.getType();
        return gson().fromJson(json, t);
    }

    /**
     * Only stages the write under the current quest's key, so callers must commit the editor.
     */
    final void saveLevel(Editor editor, Gson gson, QuestLevel level) {
        editor.putString(getQuestLevelKey(currentQuest, level), gson.toJson(levelDataMap.get(level)));
    }

    final void updateUnlockedWordTags() {
        questTags.updateUnlockedWordTags();
    }

    /**
     * Only words found in the words database are handled. The learning engine is told first. The
     * word is then added to the named tag, or a new tag holding just that word is created. Finally
     * an analytics event is sent and tags are saved. Unknown words change nothing.
     */
    public void addWordTag(String word, String tagName) {
        Object item = ServiceRegistry.get(ServiceKeys.wordsDbKey).findWord(word);

        if (item != null) {
            LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);

            engine.addWordTag(word, tagName);

            QuestTag tag = questTags.get(tagName);

            if (tag == null) {
                List<String> words = new ArrayList<>();

                words.add(word);
                questTags.addTag(new QuestTag(tagName, words, new ArrayList<GameResult>()));
            }
            else {
                tag.addWord(word);
            }

            ServiceRegistry.get(ServiceRegistry.statistics).trackEventWithParams(StatisticsEventsQuest.TAG,
                    MapFactory.mapOf("action", "add", "tag", tagName, "word", word));
            saveTags();
        }
    }

    public void destroy() {
        EventBus.instance.unsubscribe(LevelEvents.LEVEL_UNLOCKED, levelUnlockedListener);
        EventBus.instance.unsubscribe(LevelEvents.HIGH_SCORE, highScoreListener);
    }

    public QuestTag findByName(String name) {
        return questTags.get(name);
    }

    public Quest getCurrentQuest() {
        return currentQuest;
    }

    public QuestLevelUserData getLevelData(QuestLevel level) {
        return levelDataMap.get(level);
    }

    public List<QuestTag> getQuestTags() {
        return questTags.getQuestTags();
    }

    /**
     * Keeps quest order. Example: levels locked, unlocked, unlocked return the last two.
     */
    public List<QuestLevel> getQuestUnlockedLevels() {
        List<QuestLevel> levels = new ArrayList<>();

        for (QuestLevel level : currentQuest.getLevels()) {
            if (levelDataMap.get(level).isUnlocked()) {
                levels.add(level);
            }
        }

        return levels;
    }

    /**
     * Concatenates the words of unlocked levels in quest order, keeping duplicates across levels.
     */
    public List<String> getQuestUnlockedWords() {
        List<String> words = new ArrayList<>();

        for (QuestLevel level : currentQuest.getLevels()) {
            if (levelDataMap.get(level).isUnlocked()) {
                words.addAll(levelDataMap.get(level).getWords());
            }
        }

        return words;
    }

    public List<String> getQuestWords() {
        List<String> words = new ArrayList<>();

        for (QuestLevel level : currentQuest.getLevels()) {
            words.addAll(levelDataMap.get(level).getWords());
        }

        return words;
    }

    public List<GameResult> getResults(QuestLevel level) {
        return levelDataMap.get(level).getResults();
    }

    public QuestLevel getSelectedLevel() {
        return currentLevel;
    }

    public QuestTag getSelectedTag() {
        return currentTag;
    }

    /**
     * Results of all unlocked levels, each level's list newest first, joined in quest order.
     */
    public List<GameResult> getUnlockedLevelResults() {
        List<GameResult> results = new ArrayList<>();

        for (QuestLevel level : currentQuest.getLevels()) {
            if (levelDataMap.get(level).isUnlocked()) {
                results.addAll(getResults(level));
            }
        }

        return results;
    }

    public List<String> getUserAllowedTags() {
        return questTags.getUserAllowedTags();
    }

    /**
     * Falls back to MEDIUM's label when no difficulty was saved.
     */
    public Difficulty getUserSelectedDifficulty() {
        return Difficulty.fromName(prefs.getString(GAME_DIFFICULTY_KEY, Difficulty.MEDIUM.getLabel()));
    }

    public int getUserSelectedWordCount() {
        return prefs.getInt(USER_SELECTED_WORD_COUNT, DEFAULT_SELECTED_WORD_COUNT);
    }

    public boolean isValidNewTagName(String selectedText) {
        return questTags.isValidNewTagName(selectedText);
    }

    /**
     * The level's results list must already exist, which Preconditions.checkNotNull checks before
     * the insert.
     */
    public void recordResult(QuestLevel key, GameResult result) {
        List<GameResult> results = levelDataMap.get(key).getResults();

        Preconditions.checkNotNull(results);

        // Newest first, keeping at most LEVEL_RESULT_LIMIT entries
        results.add(0, result);

        // Example: with 100 stored results, adding one makes 101 and the oldest, at the end, is
        // dropped.
        if (results.size() > LEVEL_RESULT_LIMIT) {
            results.remove(results.size() - 1);
        }

        // Saves only this level, committed at once.
        Editor editor = prefs.edit();
        saveLevel(editor, gson(), key);
        editor.commit();
    }

    /**
     * The learning engine is updated even for an unknown tag. The tag edit, analytics and save
     * happen only when the tag exists.
     */
    public void removeWordTag(String word, String tagName) {
        LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);

        engine.removeWordTag(word, tagName);

        QuestTag tag = questTags.get(tagName);

        if (tag != null) {
            tag.removeWord(word);

            ServiceRegistry.get(ServiceRegistry.statistics).trackEventWithParams(StatisticsEventsQuest.TAG,
                    MapFactory.mapOf("action", "remove", "tag", tagName, "word", word));
            saveTags();
        }
    }

    /**
     * Returns false and changes nothing when QuestTags rejects the new name.
     */
    public boolean renameTag(QuestTag tag, String selectedText) {
        boolean result = false;

        if (isValidNewTagName(selectedText)) {
            tag.updateTagName(selectedText);
            saveTags();

            result = true;
        }

        return result;
    }

    /**
     * Tags are written first with their own commit. QuestData, UserData and every level of the
     * current quest then share one editor, committed once.
     */
    public void save() {
        saveTags();

        Editor editor = prefs.edit();

        QuestData data = new QuestData(currentLevel);
        Gson gson = gson();
        editor.putString(getQuestKey(currentQuest), gson.toJson(data));

        UserData userData = new UserData(currentQuest);
        editor.putString(USER_DATA_KEY, gson.toJson(userData));

        for (QuestLevel level : currentQuest.getLevels()) {
            saveLevel(editor, gson, level);
        }

        editor.commit();
    }

    public void saveGameDifficulty(Difficulty difficulty) {
        Editor editor = prefs.edit();

        editor.putString(GAME_DIFFICULTY_KEY, difficulty.getLabel());

        editor.commit();
    }

    /**
     * The whole tag list is serialized on each call, so every tag edit rewrites all tags.
     */
    public void saveTags() {
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = gson();

        String questTagsJson = gson.toJson(questTags.getQuestTags());
        editor.putString(QUEST_TAGS_KEY, questTagsJson);
        editor.commit();
    }

    /**
     * Held in memory only until save writes it.
     */
    public void setSelectedLevel(QuestLevel level) {
        currentLevel = level;
    }

    public void setSelectedTag(QuestTag selectedTag) {
        currentTag = selectedTag;
    }

    public void updateUserSelectedWordCount(int selectedWordCount) {
        Editor editor = prefs.edit();
        editor.putInt(USER_SELECTED_WORD_COUNT, selectedWordCount);
        editor.commit();
    }
}
