package com.talvenor.quest.trymph;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.score.GradeScoringCriteria;
import com.talvenor.quest.challenge.score.GradeScoringCriteriaType;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.questmap.Quests;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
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
    private static final TypeAdapter<QuestLevel> QUEST_LEVEL = new TypeAdapter<QuestLevel>() {
        // Only the level name is written, so reading it back returns the preloaded level with that
        // name from the registered quests service, not a new object. The name must still resolve
        // when the data is read.
        @Override
        public QuestLevel read(final JsonReader reader) throws IOException {
            final String questName = reader.nextString();
            return ServiceRegistry.get(ServiceKeys.questsKey).getQuestLevelByName(questName);
        }

        @Override
        public void write(final JsonWriter writer, final QuestLevel value) throws IOException {
            // A null level cannot be written as a name and is rejected here.
            Preconditions.checkNotNull(value);
            writer.value(value.getName());
        }
    };

    /** A type adapter to convert a Quest object to JSON and back */
    private static final TypeAdapter<Quest> QUEST = new TypeAdapter<Quest>() {
        // Reads the stored name back into the preloaded quest, so both sides must agree on quest
        // names.
        @Override
        public Quest read(final JsonReader reader) throws IOException {
            return Quests.getQuestByName(reader.nextString());
        }

        @Override
        public void write(final JsonWriter writer, final Quest value) throws IOException {
            Preconditions.checkNotNull(value);
            writer.value(value.getName());
        }
    };

    /** A type adapter for QuestNode fields: a level is its bare name (as QUEST_LEVEL writes it), a tag {"tag":name} */
    private static final TypeAdapter<QuestNode> QUEST_NODE = new TypeAdapter<QuestNode>() {
        @Override
        public QuestNode read(final JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.STRING) {
                return ServiceRegistry.get(ServiceKeys.questsKey).getQuestLevelByName(reader.nextString());
            }
            reader.beginObject();
            reader.nextName();
            final String tagName = reader.nextString();
            reader.endObject();
            return ServiceRegistry.get(ServiceKeys.userFacadeKey).findByName(tagName);
        }

        @Override
        public void write(final JsonWriter writer, final QuestNode value) throws IOException {
            if (value instanceof QuestTag) {
                writer.beginObject();
                writer.name("tag").value(value.getName());
                writer.endObject();
            } else {
                writer.value(value.getName());
            }
        }
    };

    /** Builds and returns a factory that can handle the grade scoring criteria types */
    private static RuntimeTypeAdapterFactory<GradeScoringCriteria> buildScoringCriteriaTypeAdapterFactory() {
        // Subtypes are told apart by a "type" field holding each enum constant's toString().
        // Renaming a constant changes that label, and JSON written under the old label no longer
        // maps to a subtype. The criteria's own "type" field already holds that label, so it is kept.
        final RuntimeTypeAdapterFactory<GradeScoringCriteria> typeFactory =
                RuntimeTypeAdapterFactory.of(GradeScoringCriteria.class, "type", true);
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
    private static final Gson gson =
            new GsonBuilder().enableComplexMapKeySerialization().setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .registerTypeAdapter(Quest.class, QUEST).registerTypeAdapter(QuestLevel.class,
                    QUEST_LEVEL).registerTypeAdapter(QuestNode.class, QUEST_NODE)
                    .registerTypeAdapterFactory(buildScoringCriteriaTypeAdapterFactory()).create();

    /** A convenience call to convert from and to JSON */
    public static final JsonConverter<GameDataQuest> GAME_DATA_CONVERTER = new JsonConverter<GameDataQuest>() {
        // Both directions go through the same shared instance, so quests, levels and scoring
        // criteria take the name and "type" forms above.
        @Override
        public GameDataQuest fromJson(String json) {
            return gson().fromJson(json, GameDataQuest.class);
        }

        @Override
        public String toJson(GameDataQuest gameData) {
            return GsonFactory.gson().toJson(gameData);
        }
    };

    /**
     * Returns a Gson object specifically configured to handle serialization and deserialization for the objects
     * used by Quest.
     */
    public static Gson gson() {
        return gson;
    }
}
