package com.d.f.model.convert;

import b.b.h;
import b.b.r;
import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;
import com.social.event.GameInvite;
import com.sdk.match.MatchType;
import com.auth.PublicUser;

class MatchConverter2 extends JsonMapper<GameInvite> {
  public h toJson(GameInvite mr) {
    h result;
    if (mr == null) {
      result = null;
    } else {
      result = r.d().b();

      // The type key is written here but fromJson does not read it back.
      result.a("type", mr.getType().toString());
      result.a("matchType", mr.getMatchType().toString());
      // creationTime is stored as a decimal string; fromJson reads it back with
      // JsonHelper.readLong.
      result.a("creationTime", String.valueOf(mr.getCreationTime()));
      result.a("channelId", mr.getChannelId());
      result.a("sender", Converters.PLAYERS.toJson(mr.getSender()));
    }

    return result;
  }

  public GameInvite fromJson(h json) {
    final MatchType matchType;
    final String channelId;
    final PublicUser sender;
    final long creationTime;
    GameInvite request;
    if (json == null) {
      request = null;
    } else {
      // An unknown matchType name makes valueOf throw IllegalArgumentException, which this method
      // does not catch.
      matchType = MatchType.valueOf(json.c("matchType"));
      channelId = json.c("channelId");
      sender = Converters.PLAYERS.fromJson(json.d("sender"));
      creationTime = JsonHelper.readLong(json, "creationTime");

      request = new GameInvite(matchType, channelId, sender, creationTime);
    }

    return request;
  }
}
