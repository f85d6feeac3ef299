package com.sdk.match;

public final class MatchPairing {

    public static boolean isEligible(String ourId, MatchDetails matchDetails) {
        // Compares us with the owner. Throws if the owner or the channel operation is unset.
        return isOrderedBefore(ourId, matchDetails.getOwner().getId(), matchDetails.getChannelOperation().getChannelId());
    }

    static boolean bothEligible(String ourId, String theirId, MatchDetails matchDetails) {
        MatchRequest ourRequest = matchDetails.getMatchRequest(ourId);
        MatchRequest theirRequest = matchDetails.getMatchRequest(theirId);

        // Either request may be missing from the match details
        boolean containsTwoPlayers = ourRequest != null && theirRequest != null;
        boolean areRandomRequests = containsTwoPlayers && ourRequest instanceof RandomMatchRequest && theirRequest instanceof RandomMatchRequest;

        if (areRandomRequests) {
            RandomMatchRequest ourRandom = (RandomMatchRequest) ourRequest;
            RandomMatchRequest theirRandom = (RandomMatchRequest) theirRequest;
            // Both requests must be version 1 or later, and the match must hold exactly two
            // players.
            return ourRandom.getVersion() >= 1 && theirRandom.getVersion() >= 1 && matchDetails.hasTwoPlayers();
        }

        return false;
    }

	/*
	 * True when the channel's hash code is even and our ID sorts before theirs,
	 * or when the hash code is not even and our ID does not sort before theirs.
	 */

    static boolean isOrderedBefore(String ourId, String theirId, String channelId) {
        // Java's % keeps the sign, so an odd negative hash gives -1 and still counts as odd.
        boolean channelHashCodeIsEven = channelId.hashCode() % 2 == 0;
        boolean ourIdIsAlphabeticallyBefore = ourId.compareTo(theirId) < 0;
        boolean ourIdIsNotAlphabeticallyBefore = !ourIdIsAlphabeticallyBefore;

        // Swapping distinct IDs flips the result, so exactly one side is ordered first. Equal IDs
        // give both sides the same answer.
        if (channelHashCodeIsEven && ourIdIsNotAlphabeticallyBefore) {
            return false;
        }
        if (!channelHashCodeIsEven && ourIdIsAlphabeticallyBefore) {
            return false;
        }
        return true;
    }

    /*
     * For two random requests with distinct positive creation times, true when
     * ours was created later; otherwise decided by isOrderedBefore.
     */

    static boolean comparePriority(String ourId, String theirId, String channelId, MatchRequest ourRequest, MatchRequest theirRequest) {
        boolean areRandomRequests = ourRequest != null && theirRequest != null && ourRequest instanceof RandomMatchRequest && theirRequest instanceof RandomMatchRequest;

        if (areRandomRequests) {
            RandomMatchRequest ourRandom = (RandomMatchRequest) ourRequest;
            RandomMatchRequest theirRandom = (RandomMatchRequest) theirRequest;
            long ourTime = ourRandom.getCreationTime();
            long theirTime = theirRandom.getCreationTime();

            // Zero or negative times count as unset, and equal times fall through to the ID rule.
            // For example, 200 against 100 makes us win and them lose.
            if (ourTime > 0 && theirTime > 0) {
                if (ourTime != theirTime) {
                    return ourTime > theirTime;
                }
            }
        }

        return isOrderedBefore(ourId, theirId, channelId); // tiebreaker, same as above
    }

}
