package com.talvenor.quest.trymph;

import com.talvenor.quest.resources.StringResources;
import com.talvenor.util.misc.LocalizedStrings;
import com.app.core.util.Preconditions;
import com.talvenor.util.misc.StringUtil;

/**
 * Final results of a multiplayer game: a win/loss, a tie or a resignation.
 */
public final class FinalResults {

  private final long lastPlayedTime;
  private final Outcome outcome;

  // could be null for tie
  private final String loserId;

  private FinalResults(String playerId, Outcome outcome) {
    // Holds the resigner for RESIGNED, the loser for WIN_LOSS, and null for TIE.
    this.loserId = playerId;
    this.outcome = outcome;
    // Stamped at creation for every outcome. getResignedTime returns it even when nobody resigned.
    lastPlayedTime = System.currentTimeMillis();
  }

  public static FinalResults createResignResults(String resignedPlayerId) {
    Preconditions.checkNotNull(resignedPlayerId);
    return new FinalResults(resignedPlayerId, Outcome.RESIGNED);
  }

  public static FinalResults createTieResults() {
    return new FinalResults(null, Outcome.TIE);
  }

  public static FinalResults createWinLossResults(String loserId) {
    Preconditions.checkNotNull(loserId);
    return new FinalResults(loserId, Outcome.WIN_LOSS);
  }

  public String getLoserId() {
    return loserId;
  }

  public Outcome getOutcome() {
    return outcome;
  }

  public String getOutcomeMessage(String viewerId, String opponentName) {
    switch (outcome) {
      case WIN_LOSS:
        // Every viewer who is not the loser is told they won. viewerId must not be null.
        return viewerId.equals(loserId) ? LocalizedStrings.get(StringResources.user_lost)
            : LocalizedStrings.get(StringResources.user_won);
      case TIE:
        return LocalizedStrings.get(StringResources.game_tied);
      case RESIGNED:
        return isResignationBy(viewerId) ? LocalizedStrings.get(StringResources.you_resigned)
            : opponentName + LocalizedStrings.get(StringResources.opponent_resigned);
      default:
        // Reached only if a new Outcome value has no case here.
        throw new AssertionError();
    }
  }

  public long getResignedTime() {
    return lastPlayedTime;
  }

  // whether the game ended with the given player resigning
  public boolean isResignationBy(String playerId) {
    // The outcome check comes first, so the null loser of a tie is never dereferenced.
    return (outcome == Outcome.RESIGNED) && loserId.equals(playerId);
  }

  public boolean isWinner(String playerId) {
    // Nobody wins a tie. Otherwise any player other than the recorded loser counts as a winner,
    // including after a resignation.
    return outcome != Outcome.TIE && !StringUtil.equalsNullSafe(loserId, playerId);
  }

  /**
   * How a finished game ended: a win/loss, a tie, or a resignation by one of the players.
   */
  public enum Outcome {
    WIN_LOSS, TIE, RESIGNED,
  }
}
