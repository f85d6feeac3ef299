/*
 * Typed keys for ServiceRegistry, where each key's type parameter fixes the type of value stored
 * under it. initServices registers questsKey, userFacadeKey, learningEngineKey, wordsDbKey and
 * statsKeeperKey. coinBankKey is set there only for a logged-in user, or else later by
 * grantInstallBonus.
 */
package com.talvenor.quest;

import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.Quests;
import com.talvenor.quest.speech.Speaker;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.user.StatsKeeper;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.vocab.VocabRepository;
import com.d.f.model.TypedKey;

public final class ServiceKeys {

  public static final TypedKey<StatsKeeper> statsKeeperKey = new TypedKey<StatsKeeper>("statsKeeper");
  /**
   * LaunchContinuation tests whether this key is present to decide if the install bonus is still
   * due.
   */
  public static final TypedKey<CoinBank> coinBankKey = new TypedKey<CoinBank>("coinBank");
  public static final TypedKey<UserFacade> userFacadeKey = 
      new TypedKey<UserFacade>("userFacade");
  public static final TypedKey<Quests> questsKey = 
      new TypedKey<Quests>("quests");
  public static final TypedKey<VocabRepository> wordsDbKey =
      new TypedKey<VocabRepository>("wordsDb");
  public static final TypedKey<LearningEngine> learningEngineKey =
      new TypedKey<LearningEngine>("learningEngine");

  public static final TypedKey<Speaker> speechEngineKey = 
      new TypedKey<Speaker>("speech_engine");
}
