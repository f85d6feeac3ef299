package com.talvenor.core.services.catalog;

import com.client.store.AppStore;
import com.client.store.QuizSession;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The vendor's apps, the store this build is published in, and the app that is running.
 */
public final class GameCatalog {

    public static final QuizSession powerCitizen = new QuizSession("Power Citizen",
            "Power Citizen: U.S. Citizenship Test", "com.talvenor.powercitizen", "powercitizen", "powercitizen-key");
    public static final QuizSession satVocab = new QuizSession("SAT Vocab Quest",
            "SAT Vocab Quest", "com.talvenor.satvocab", "satvocab", "satvocab-key");
    public static final QuizSession powerVocab = new QuizSession("Power Vocab",
            "Power Vocab", "com.talvenor.powervocab", "powervocab", "powervocab-key");
    public static final QuizSession spellMeRight = new QuizSession("Spell Me Right",
            "Spell Me Right", "com.talvenor.spellmeright", "spellmeright", "spellmeright-key");
    public static final QuizSession unscrambleThis = new QuizSession("Unscramble This",
            "Unscramble This", "com.talvenor.unscramblethis", "unscramblethis", "unscramblethis-key");
    public static final QuizSession mathSaga = new QuizSession("Math Saga",
            "Math Saga", "com.talvenor.mathsaga", "mathsaga", "mathsaga-key");
    public static final QuizSession grade5Vocab = new QuizSession("5th Grade Vocab Quest",
            "5th Grade Vocab Quest", "com.talvenor.grade5vocab", "grade5vocab", "grade5vocab-key");
    public static final QuizSession grade6Vocab = new QuizSession("6th Grade Vocab Quest",
            "6th Grade Vocab Quest", "com.talvenor.grade6vocab", "grade6vocab", "grade6vocab-key");
    public static final QuizSession grade7Vocab = new QuizSession("7th Grade Vocab Quest",
            "7th Grade Vocab Quest", "com.talvenor.grade7vocab", "grade7vocab", "grade7vocab-key");
    public static final QuizSession grade8Vocab = new QuizSession("8th Grade Vocab Quest",
            "8th Grade Vocab Quest", "com.talvenor.grade8vocab", "grade8vocab", "grade8vocab-key");

    public static AppStore buildType = AppStore.GOOGLE_PLAY;
    public static boolean feedbackEnabled = true;
    public static boolean usesBuildType = true;

    private static final List<QuizSession> apps = Arrays.asList(powerCitizen, satVocab, powerVocab,
            spellMeRight, unscrambleThis, mathSaga, grade5Vocab, grade6Vocab, grade7Vocab, grade8Vocab);

    private static final Set<QuizSession> promoGroup = new HashSet<QuizSession>(Arrays.asList(satVocab,
            powerVocab, spellMeRight, unscrambleThis, grade5Vocab, grade6Vocab, grade7Vocab, grade8Vocab));

    private static QuizSession current;

    private GameCatalog() {
    }

    public static void setCurrent(QuizSession session) {
        current = session;
    }

    public static QuizSession getCurrent() {
        return current;
    }

    public static boolean isInPromoGroup(QuizSession session) {
        return promoGroup.contains(session);
    }

    public static String getAppKey(QuizSession session) {
        return session.getAppKey();
    }

    public static String getAppId(QuizSession session) {
        return session.getAppId();
    }

    public static boolean isAvailable(QuizSession session) {
        return apps.contains(session);
    }

    public static String getStoreLink(QuizSession session) {
        return buildType.getWebUrl(session.getPackageName());
    }

    public static boolean isBuildTypeSet() {
        return buildType != null;
    }
}
