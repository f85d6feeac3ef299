/*
 * Random-match request carrying player-count bounds, match fields, a robots flag, a creation time
 * and a version. It is always server-coordinated, and MatchPairing reads its version and creation
 * time when ranking two requests.
 */
package com.sdk.match;

public final class RandomMatchRequest extends MatchRequest {

	private final int minPlayerCount;
	private final int maxPlayerCount;

	/** Whether robots are allowed in the match. */
	private final boolean robotsAllowed;
	/** The time this request was created. */
	private final long creationTime;
	/** Version number of the request. */
	private final int version;
	private final String matchFields;

	/**
	 * Gives a two-player match with no fields, no robots, time zero and version zero; in
	 * MatchPairing, the zero time skips the time comparison and the zero version makes
	 * bothEligible return false.
	 */
	private RandomMatchRequest() {
		this(2, 2, null, false, 0, 0);
	}
	
	public RandomMatchRequest(int minPlayerCount, int maxPlayerCount, String matchFields, boolean robotsAllowed, long creationTime, int version) {
		super(MatchType.RANDOM_MATCH, true);
		this.minPlayerCount = minPlayerCount;
		this.maxPlayerCount = maxPlayerCount;

		this.matchFields = matchFields;
		this.robotsAllowed = robotsAllowed;
		this.creationTime = creationTime;
		this.version = version;
	}
	
	public boolean isRobotsAllowed() {
		return robotsAllowed;
	}
	
	public int getMinPlayerCount() {
		return minPlayerCount;
	}
	
	public int getMaxPlayerCount() {
		return maxPlayerCount;
	}

	/**
	 * When either request's time is zero or less, comparePriority skips the time check and falls
	 * back to ordering by ID and channel hash.
	 */
	public long getCreationTime() {
		return this.creationTime;
	}
	
	/**
	 * Both requests need a version of at least 1 for bothEligible to return true.
	 */
	public int getVersion() {
		return this.version;
	}

	public String getMatchFields() {
		return this.matchFields;
	}

	@Override
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder("[");
		stringBuilder.append("matchType=").append(matchType);
		stringBuilder.append(", serverCoordinatedMatch=").append(serverCoordinatedMatch);
		stringBuilder.append(", minPlayerCount=").append(minPlayerCount);
		stringBuilder.append(", maxPlayerCount=").append(maxPlayerCount);
		stringBuilder.append(", matchFields=").append(this.matchFields);
		stringBuilder.append(", robotsAllowed=").append(this.robotsAllowed);
		stringBuilder.append(", creationTime=").append(this.creationTime);
		stringBuilder.append(", version=").append(this.version);
		stringBuilder.append("]");

		return stringBuilder.toString();
	}
}
