/*
 * Reacts to each completed game play. For a level, it updates scores and results. For a tag, it
 * updates that tag's results. It may then unlock the next level, grant coins for a fast finish,
 * and send an analytics event. The constructor subscribes the listener to GAME_PLAY_COMPLETE and
 * registers an exit hook that calls destroy to unsubscribe it. Progress is read and stored through
 * the shared UserFacade. Unlocking publishes LEVEL_UNLOCKED, which UserFacade handles by saving
 * the unlocked level.
 */
package com.talvenor.quest.user;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.events.GamePlayEvents;
import com.talvenor.quest.events.GamePlayResult;
import com.talvenor.quest.events.LevelEvents;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.trymph.ChallengeEntryResults;
import com.talvenor.quest.trymph.ChallengeResults;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.trymph.StatisticsEventsQuest;
import com.talmetec.Analytics;
import com.app.core.platform.Notifier;
import com.app.core.platform.ExitListener;
import com.d.f.model.TypedKey;
import com.obvara.EventBus;
import com.obvara.Listener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatsKeeper {
    /**
     * Runs once for each published game result. Nodes that are not a QuestLevel take the tag
     * branch and are cast to QuestTag.
     */
    private final Listener<GamePlayResult> gamePlayCompleteListener = new Listener<GamePlayResult>() {
        @Override
        public void onPublish(TypedKey<GamePlayResult> key, GamePlayResult result) {
            Quest quest = result.getQuest();

            QuestNode node = result.getNode();
            ChallengeResults results = result.getResults();
            QuizGrade grade = results.getGrade(result.getChallenge());
            // Word-to-grade map for this game, used by the GameResult in either branch.
            Map<String, String> wordsPlayed = getWordsPlayed(results);

            if (node instanceof QuestLevel) {
                QuestLevel level = (QuestLevel) node;
                QuestLevelUserData data = userFacade.getLevelData(level);

                // Scores are updated before the result is recorded, so a new top score is
                // published (and saved) first, and recordResult then saves the level again.
                data.updateTopScore(result.getResults().getTotalScore(result.getChallenge()));

                int totalTime = results.getTotalTime();

                GameResult gameResult = new GameResult(totalTime, wordsPlayed, grade, result.getChallenge().getBoardType().getQuestionType());

                userFacade.recordResult(level, gameResult);

                // Runs after the result is stored and checks whether the last unlocked level now
                // qualifies to open the next one.
                reevaluateQuestLevels(quest);
            }
            else {
                QuestTag tag = (QuestTag) node;
                int totalTime = results.getTotalTime();

                GameResult gameResult = new GameResult(totalTime, wordsPlayed, grade, result.getChallenge().getBoardType().getQuestionType());

                tag.addResult(gameResult);
                // Tag results live inside the tags, so the whole tag list is saved.
                userFacade.saveTags();
            }

            // Coins are only considered when QuizGrade.isBetterThan reports a grade better than
            // B_MINUS.
            if (result.getResults().getGrade(result.getChallenge()).isBetterThan(QuizGrade.B_MINUS)) {
                CoinBank bank = ServiceRegistry.get(ServiceKeys.coinBankKey);

                long expectedDurationMillis = result.getChallenge().getExpectedDurationMillis();

                long timeDifference = expectedDurationMillis - result.getTimeMillis();

                // 5 coins for every 20% of the expected time left over
                int reward = (int) (5L * Math.round(timeDifference * 100L / expectedDurationMillis / 20.0));

                if (reward > 0) {
                    Notifier.getInstance().showShortToast("Earned " + reward + " coins for finishing early!");
                    bank.earnCoins(reward);
                }
            }

            // Analytics are sent for every game, whether level or tag and whatever the grade.
            recordStatistics(result.getChallenge(), result.getResults(), node);
        }
    };

    final UserFacade userFacade;

    public StatsKeeper(UserFacade userFacade) {
        this.userFacade = userFacade;
        // The instance listens as soon as it is built, and destroy, also run on system exit,
        // removes the subscription.
        EventBus.instance.subscribe(GamePlayEvents.GAME_PLAY_COMPLETE, gamePlayCompleteListener);
        Notifier.getInstance().addExitListener(new ExitListener() {
            @Override
            public void onSystemExit() {
                destroy();
            }
        });
    }

    /**
     * Walks levels in quest order and returns the level just before the first locked one. Example:
     * unlocked, unlocked, locked returns the second. The result is null when the first level is
     * locked, and also null when every level is unlocked, because the loop then ends without a
     * locked level.
     */
    private QuestLevel findLastUnlockedLevel(Quest quest) {
        QuestLevel lastLevel =  null;

        for (QuestLevel level : quest.getLevels()) {
            QuestLevelUserData data = userFacade.getLevelData(level);

            if (!data.isUnlocked()) {
                return lastLevel;
            }

            lastLevel = level;
        }

        return null;
    }

    /**
     * Keys are words, so a word in several entries keeps only the grade of its last entry.
     */
    final Map<String, String> getWordsPlayed(ChallengeResults results) {
        Map<String, String> map = new HashMap<>();

        List<ChallengeEntryResults> entries = results.getEntries();

        for (ChallengeEntryResults entry : entries) {
            map.put(entry.getWord(), entry.getGrade().toString());
        }

        return map;
    }

    /**
     * Counts come from the results' cell states, and the map keys are the parameter names the
     * analytics event receives.
     */
    final void recordStatistics(QuizChallenge challenge, ChallengeResults results, QuestNode node) {
        Analytics analytics = ServiceRegistry.get(ServiceRegistry.statistics);

        Map<String, String> params = new HashMap<>();
        params.put("nodeName", node.getName());
        params.put("questionCount", String.valueOf(challenge.getNumQuestions()));
        params.put("score", String.valueOf(results.getTotalScore(challenge)));
        params.put("correct", String.valueOf(results.getCount(CellState.CORRECT)));
        params.put("incorrect", String.valueOf(results.getCount(CellState.INCORRECT)));
        params.put("skipped", String.valueOf(results.getCount(CellState.UNANSWERED)));

        analytics.trackEventWithParams(StatisticsEventsQuest.GAME_PLAYED, params);
    }

    /**
     * Unlocks at most one level per call: the one after the last unlocked level. It needs the
     * learning engine to report at least 60 percent learned and a grade percentage at least that
     * of B. Nothing happens when no level is found or the last unlocked level is the quest's final
     * one.
     */
    final void reevaluateQuestLevels(Quest quest) {
        LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
        QuestLevel lastLevel = findLastUnlockedLevel(quest);

        if (lastLevel == null || quest.isLastLevel(lastLevel)) return;

        QuestLevelUserData data = userFacade.getLevelData(lastLevel);

        QuizGrade grade = engine.getLevelGrade(lastLevel);

        int learnedPercentage = engine.getLearnedPercentage(lastLevel);

        if (learnedPercentage >= 60 && grade.getPercentage() >= QuizGrade.B.getPercentage()) {
            // The current level is marked finished before the next is unlocked. Both flags are
            // one-way, so a repeat pass changes neither.
            data.finish();
            QuestLevel nextLevel = quest.getNextLevel(lastLevel);

            Notifier.getInstance().showShortToast("Unlocking next level...");
            data = userFacade.getLevelData(nextLevel);
            data.unlock();
            // UserFacade's unlock listener saves the next level and refreshes tags when this is
            // published.
            EventBus.instance.publish(LevelEvents.LEVEL_UNLOCKED, nextLevel);
        }
    }

    public void destroy() {
        EventBus.instance.unsubscribe(GamePlayEvents.GAME_PLAY_COMPLETE, gamePlayCompleteListener);
    }
}
