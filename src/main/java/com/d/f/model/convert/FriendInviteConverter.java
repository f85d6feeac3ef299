package com.d.f.model.convert;

import b.b.h;
import b.b.r;
import com.client.core.json.JsonMapper;
import com.sdk.match.FriendMatchRequest;
import com.sdk.match.MatchType;

class FriendInviteConverter extends JsonMapper<FriendMatchRequest> {
  @Override
  public h toJson(FriendMatchRequest mr) {
    h result;
    if (mr == null) {
      result = null;
    } else {
      result = r.d().b();

      // matchType is always written as FRIEND_MATCH and never read back; fromJson restores only
      // the inviter and invitee ids.
      result.a("matchType", MatchType.FRIEND_MATCH.toString());
      result.a("inviterId", mr.getInviterId());
      result.a("inviteeFbId", mr.getInviteeFbId());
    }

    return result;
  }

  @Override
  public FriendMatchRequest fromJson(h json) {
    final String inviterId;
    final String inviteeFbId;

    FriendMatchRequest mr;
    if (json == null) {
      mr = null;
    } else {
      inviterId = json.c("inviterId");
      inviteeFbId = json.c("inviteeFbId");

      mr = new FriendMatchRequest(inviterId, inviteeFbId);
    }

    return mr;
  }
}
