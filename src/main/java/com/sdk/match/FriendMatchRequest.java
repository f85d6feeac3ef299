package com.sdk.match;

/**
 * Request inviting one friend. The type is FRIEND_MATCH and server coordination is always off.
 */
public final class FriendMatchRequest extends MatchRequest {

	/** ID of the user who created the request. */
	private final String inviterId;
	/** The Facebook ID of the user who is being invited to the match. */
	private final String inviteeFbId;

	/**
	 * Both IDs stay null in this form.
	 */
	public FriendMatchRequest() {
		this(null, null);
	}

	public FriendMatchRequest(String inviterId, String inviteeFbId) {
		super(MatchType.FRIEND_MATCH, false);
		this.inviterId = inviterId;
		this.inviteeFbId = inviteeFbId;
	}

	public String getInviterId() {
		return inviterId;
	}

	public String getInviteeFbId() {
		return inviteeFbId;
	}

	@Override
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder("[");
		stringBuilder.append("matchType=").append(matchType);
		stringBuilder.append(", serverCoordinatedMatch=").append(serverCoordinatedMatch);
		stringBuilder.append(", inviterId=").append(inviterId);
		stringBuilder.append(", inviteeFbId=").append(inviteeFbId);
		stringBuilder.append("]");

		return stringBuilder.toString();
	}
	
}
