/*
 * Maps a GameInviteMessage to and from a JSON object with keys for type, match type, creation
 * time, channel id and sender. Enums are written as their toString text, the sender is nested
 * through Converters.PUBLIC_USER, and a null input gives null in either direction.
 */
package com.d.f.model.convert;

import playn.core.Json;
import playn.core.PlayN;
import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;
import com.d.game.GameInviteMessage;
import com.sdk.match.MatchType;
import com.auth.PublicUser;

class GameInviteConverter extends JsonMapper<GameInviteMessage> {
  public Json.Object toJsonObject(GameInviteMessage mr) {
    Json.Object result;
    if (mr == null) {
      result = null;
    } else {
      result = PlayN.json().createObject();

      // The type key is written here but fromJsonObject does not read it back.
      result.put("type", mr.getType().toString());
      result.put("matchType", mr.getMatchType().toString());
      // creationTime is stored as a decimal string; fromJsonObject reads it back with
      // JsonHelper.readLong.
      result.put("creationTime", String.valueOf(mr.getTimestamp()));
      // The message's game id is stored under channelId and comes back as the channelId
      // constructor argument.
      result.put("channelId", mr.getGameId());
      result.put("sender", Converters.PUBLIC_USER.toJsonObject(mr.getSender()));
    }

    return result;
  }

  public GameInviteMessage fromJsonObject(Json.Object json) {
    final MatchType matchType;
    final String channelId;
    final PublicUser sender;
    final long creationTime;
    GameInviteMessage request;
    if (json == null) {
      request = null;
    } else {
      // An unknown matchType name makes valueOf throw IllegalArgumentException, which this method
      // does not catch.
      matchType = MatchType.valueOf(json.getString("matchType"));
      channelId = json.getString("channelId");
      sender = Converters.PUBLIC_USER.fromJsonObject(json.getObject("sender"));
      creationTime = JsonHelper.readLong(json, "creationTime");

      // Arguments are in constructor order: match type, channel id, sender, creation time.
      request = new GameInviteMessage(matchType, channelId, sender, creationTime);
    }

    return request;
  }
}
