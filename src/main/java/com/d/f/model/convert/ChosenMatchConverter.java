/*
 * Converts a ChosenMatchRequest to JSON tagged with matchType CHOSEN_MATCH, together with the user
 * id, the opponent ids and the server-coordination flag. It builds the request back from those
 * same keys.
 */
package com.d.f.model.convert;

import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;
import com.sdk.match.ChosenMatchRequest;
import com.sdk.match.MatchType;
import playn.core.Json;
import playn.core.PlayN;
import java.util.List;

class ChosenMatchConverter extends JsonMapper<ChosenMatchRequest> {

    @Override
    public Json.Object toJsonObject(ChosenMatchRequest chosenMatchRequest) {
        Json.Object value = null;

        if (chosenMatchRequest != null) {
            value = PlayN.json().createObject();
            // MatchConverter.fromJsonObject switches on this tag to choose a converter. This class
            // writes the tag but never reads it back.
            value.put("matchType", MatchType.CHOSEN_MATCH.toString());
            final Json.Array ids = JsonHelper.toJsonArray(chosenMatchRequest.getOpponentIds());
            value.put("userId", chosenMatchRequest.getUserId());
            value.put("opponentIds", ids);
            value.put("serverCoordinatedMatch", chosenMatchRequest.isServerCoordinatedMatch());
        }

        return value;
    }

    @Override
    public ChosenMatchRequest fromJsonObject(Json.Object value) {
        ChosenMatchRequest request = null;

        if (value != null) {
            final String userId = value.getString("userId");
            final List<String> opponentIds = JsonHelper.toStringList(value.getArray("opponentIds"));
            // An absent flag reads as false from getBoolean.
            final boolean serverCoordinatedMatch = value.getBoolean("serverCoordinatedMatch");

            request = new ChosenMatchRequest(userId, opponentIds, serverCoordinatedMatch);
        }

        return request;
    }
}
