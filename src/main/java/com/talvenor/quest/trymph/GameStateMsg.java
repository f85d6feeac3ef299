/*
 * The message exchanged between the two players and serialized as JSON, carrying the type, the
 * sender's turn, the current challenge with the sender's results for it, the sender's results for
 * the previous round, chat and a creation time in milliseconds. A null field means absent, which
 * the has methods test.
 */
package com.talvenor.quest.trymph;

import com.sdk.game.chat.ChatMessage;

import java.util.List;

public final class GameStateMsg {
  private final MsgType type;
  private final int turnId;
  private final QuizChallenge currentChallenge;
  private final ChallengeResults results;
  private final List<ChatMessage> chatMsgs;
  private final ChallengeResults previousResults;
  private final long creationTime;

  public GameStateMsg(MsgType type, int turnId, QuizChallenge currentChallenge,
      ChallengeResults results, ChallengeResults previousResults, List<ChatMessage> chatMsgs,
      long creationTime) {
    this.type = type;
    this.turnId = turnId;
    this.currentChallenge = currentChallenge;
    this.results = results;
    this.previousResults = previousResults;
    this.chatMsgs = chatMsgs;
    this.creationTime = creationTime;
  }

  public QuizChallenge getChallenge() {
    return currentChallenge;
  }

  public Iterable<ChatMessage> getChatMsgs() {
    return chatMsgs;
  }

  public long getCreationTime() {
    return creationTime;
  }

  public MsgType getMsgType() {
    return type;
  }

  public ChallengeResults getPreviousResults() {
    return previousResults;
  }

  public ChallengeResults getResults() {
    return results;
  }

  public int getTurnId() {
    return turnId;
  }

  public boolean hasChallenge() {
    return currentChallenge != null;
  }

  /**
   * An empty chat list counts as no chat, so GameDataQuest.process still enforces its shape checks
   * on such a message.
   */
  public boolean hasChatMsgs() {
    return chatMsgs != null && chatMsgs.size() > 0;
  }

  public boolean hasPreviousResults() {
    return previousResults != null;
  }

  public boolean hasResults() {
    return results != null;
  }
}
