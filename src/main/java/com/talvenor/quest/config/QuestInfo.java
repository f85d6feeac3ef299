package com.talvenor.quest.config;

import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.StringResources;
import com.client.store.CatalogApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Display data for one quest: a drawable id, a description string id, and the catalog app the entry
 * belongs to.
 */
public final class QuestInfo {
    public final int iconRes;
    public final int descriptionRes;
    public final CatalogApp app;

    public QuestInfo(int iconRes, int descriptionRes, CatalogApp app) {
        this.iconRes = iconRes;
        this.descriptionRes = descriptionRes;
        this.app = app;
    }

    /**
     * A new map is built on each call, keyed by the same app stored in each entry's app.
     * Looking up an app not listed here returns null.
     */
    public static Map<CatalogApp, QuestInfo> buildQuestMap() {
        Map<CatalogApp, QuestInfo> questInfo = new HashMap<>();
        questInfo.put(GameCatalog.satVocab, new QuestInfo(DrawableIds.vocab_quest, StringResources.sat_vocab_quest_description, GameCatalog.satVocab));
        questInfo.put(GameCatalog.powerVocab, new QuestInfo(DrawableIds.power_vocab, StringResources.power_vocab_description, GameCatalog.powerVocab));

        questInfo.put(GameCatalog.spellMeRight, new QuestInfo(DrawableIds.spell_me_right, StringResources.spell_me_right_description, GameCatalog.spellMeRight));
        questInfo.put(GameCatalog.unscrambleThis, new QuestInfo(DrawableIds.unscramble_this, StringResources.unscramble_this_description, GameCatalog.unscrambleThis));
        questInfo.put(GameCatalog.mathSaga, new QuestInfo(DrawableIds.math, StringResources.math_description, GameCatalog.mathSaga));
        return questInfo;
    }
}
