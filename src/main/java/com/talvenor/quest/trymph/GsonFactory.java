package com.talvenor.quest.trymph;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.score.GradeScoringCriteria;
import com.talvenor.quest.challenge.score.GradeScoringCriteriaType;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.Quests;
import com.b.a.af;
import com.b.a.al;
import com.b.a.k;
import com.b.a.r;
import com.b.a.d.a_2;
import com.b.a.d.d;
import com.app.core.util.Preconditions;
import com.client.common.JsonConverter;

import java.io.IOException;

/**
 * Factory class for accessing a Gson object to perform JSON conversions.
 * <p>
 * This factory supports {@link Quest} and {@link QuestLevel} objects on write operations. On reads, it converts back to
 * the actual preloaded Quest objects with their actual levels implementations.
 */
public final class GsonFactory {

    /** A type adapter to convert a QuestLevel object to JSON and back. On deserialization, we convert back to the
     * actual quest level object */
    private static final al<QuestLevel> QUEST_LEVEL = new al<QuestLevel>() {
        // Only the level name is written, so reading it back returns the preloaded level with that
        // name from the registered quests service, not a new object. The name must still resolve
        // when the data is read.
        @Override
        public QuestLevel read(final a_2 reader) throws IOException {
            final String questName = reader.h();
            return ServiceRegistry.get(ServiceKeys.questsKey).getQuestLevelByName(questName);
        }

        @Override
        public void write(final d writer, final QuestLevel value) throws IOException {
            // A null level cannot be written as a name and is rejected here.
            Preconditions.checkNotNull(value);
            writer.b(value.getName());
        }
    };

    /** A type adapter to convert a Quest object to JSON and back */
    private static final al<Quest> QUEST = new al<Quest>() {
        // Reads the stored name back into the preloaded quest, so both sides must agree on quest
        // names.
        @Override
        public Quest read(final a_2 reader) throws IOException {
            return Quests.getQuestByName(reader.h());
        }

        @Override
        public void write(final d writer, final Quest value) throws IOException {
            Preconditions.checkNotNull(value);
            writer.b(value.getName());
        }
    };

    /** Builds and returns a factory that can handle the grade scoring criteria types */
    private static RuntimeTypeAdapterFactory<GradeScoringCriteria> buildScoringCriteriaTypeAdapterFactory() {
        // Subtypes are told apart by a "type" field holding each enum constant's toString().
        // Renaming a constant changes that label, and JSON written under the old label no longer
        // maps to a subtype.
        final RuntimeTypeAdapterFactory<GradeScoringCriteria> typeFactory =
                RuntimeTypeAdapterFactory.of(GradeScoringCriteria.class, "type");
        for (final GradeScoringCriteriaType t : GradeScoringCriteriaType.values()) {
            typeFactory.registerSubtype(t.getScoringCriteriaType(), t.toString());
        }
        return typeFactory;
    }

    /**
     * Static fields start up in source order, so QUEST and QUEST_LEVEL must stay declared above
     * this line or null adapters would be registered. The adapters and the criteria factory are
     * bound to this one shared instance.
     */
    @SuppressWarnings("unchecked")
    private static final k gson =
            new r().a().a(af.STRING).a(Quest.class, QUEST).a(QuestLevel.class,
                    QUEST_LEVEL).a(buildScoringCriteriaTypeAdapterFactory()).b();

    /** A convenience call to convert from and to JSON */
    public static final JsonConverter<GameDataQuest> GAME_DATA_CONVERTER = new JsonConverter<GameDataQuest>() {
        // Both directions go through the same shared instance, so quests, levels and scoring
        // criteria take the name and "type" forms above.
        @Override
        public GameDataQuest fromJson(String json) {
            return gson().a(json, GameDataQuest.class);
        }

        @Override
        public String toJson(GameDataQuest gameData) {
            return GsonFactory.gson().a(gameData);
        }
    };

    /**
     * Returns a Gson object specifically configured to handle serialization and deserialization for the objects
     * used by Quest.
     */
    public static k gson() {
        return gson;
    }
}
