/*
 * Converts game events to and from JSON by dispatching on the event's type name. Encoding always
 * goes through the invite converter; decoding reads the type key and hands GAME_INVITE objects to
 * Converters.GAME_INVITE.
 */
package com.d.f.model.convert;

import playn.core.Json;
import com.client.core.json.JsonMapper;
import com.d.game.EventType;
import com.d.game.GameEvent;
import com.d.game.GameInviteMessage;

class GameEventConverter extends JsonMapper<GameEvent> {
  @Override
  public Json.Object toJsonObject(GameEvent event) {
    // Any event that is not a GameInviteMessage makes this cast throw ClassCastException.
    final GameInviteMessage invite = (GameInviteMessage)event;
    return Converters.GAME_INVITE.toJsonObject(invite);
  }

  @Override
  public GameEvent fromJsonObject(Json.Object json) {
    // Starts as null, so a null object, an unknown type and a non-invite type all return null.
    GameEvent message;
    if (json == null) {
      message = null;
    } else {
      message = null;
      // An unknown type name makes valueOf throw IllegalArgumentException, which is caught so the
      // result stays null.
      try {
        // The type value must equal an enum constant name exactly, case included.
        final EventType type = EventType.valueOf(json.getString("type"));

        switch (type) {
          case GAME_INVITE:
            message = Converters.GAME_INVITE.fromJsonObject(json);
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
