package com.d.f.model.convert;

import b.b.h;
import com.client.core.json.JsonMapper;
import com.d.game.EventType;
import com.d.game.GameEvent;
import com.social.event.GameInvite;

class MessageConverter2 extends JsonMapper<GameEvent> {
  @Override
  public h toJson(GameEvent event) {
    // Any event that is not a GameInvite makes this cast throw ClassCastException.
    final GameInvite invite = (GameInvite)event;
    return Converters.MATCH_REQUEST.toJson(invite);
  }

  @Override
  public GameEvent fromJson(h json) {
    GameEvent message;
    if (json == null) {
      message = null;
    } else {
      message = null;
      // An unknown type name makes valueOf throw IllegalArgumentException, which is caught so the
      // result stays null.
      try {
        final EventType type = EventType.valueOf(json.c("type"));

        switch (type) {
          case GAME_INVITE:
            message = Converters.MATCH_REQUEST.fromJson(json);
            break;

          // Only GAME_INVITE events are decoded; every other type gives null.
          default:
            message = null;
            break;
        }
      } catch (IllegalArgumentException iae) {
        //Do nothing. Return null.
      }
    }

    return message;
  }
}
