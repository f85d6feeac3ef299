/*
 * Maps a friend match request to a JSON object with the inviter id, the invitee id and a fixed
 * match type, and builds a new request from the two ids when reading; a null input gives null in
 * either direction.
 */
package com.d.f.model.convert;

import playn.core.Json;
import playn.core.PlayN;
import com.client.core.json.JsonMapper;
import com.sdk.match.FriendMatchRequest;
import com.sdk.match.MatchType;

class FriendInviteConverter extends JsonMapper<FriendMatchRequest> {
  @Override
  public Json.Object toJsonObject(FriendMatchRequest mr) {
    Json.Object result;
    if (mr == null) {
      result = null;
    } else {
      result = PlayN.json().createObject();

      // matchType is always written as FRIEND_MATCH and never read back; fromJsonObject restores only
      // the inviter and invitee ids.
      result.put("matchType", MatchType.FRIEND_MATCH.toString());
      result.put("inviterId", mr.getInviterId());
      // Both methods use the key "inviteeFbId", so they must be changed together.
      result.put("inviteeFbId", mr.getInviteeFbId());
    }

    return result;
  }

  @Override
  public FriendMatchRequest fromJsonObject(Json.Object json) {
    final String inviterId;
    final String inviteeFbId;

    FriendMatchRequest mr;
    if (json == null) {
      mr = null;
    } else {
      inviterId = json.getString("inviterId");
      inviteeFbId = json.getString("inviteeFbId");

      mr = new FriendMatchRequest(inviterId, inviteeFbId);
    }

    return mr;
  }
}
