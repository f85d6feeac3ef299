/*
 * Converts a Match to JSON and back by nesting other converters. Each request goes through MATCH
 * under its map key, players go through PUBLIC_USER as an array, and the turn order becomes a
 * string array. id and turnOrder are written only when present, while matchRequests and players
 * are always written.
 */
package com.d.f.model.convert;

import com.auth.PublicUser;
import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;
import com.sdk.match.Match;
import com.sdk.match.MatchRequest;
import playn.core.Json;
import playn.core.PlayN;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class MatchStateConverter extends JsonMapper<Match> {

    @Override
    public Json.Object toJsonObject(Match match) {
        if (match != null) {

            final Json factory = PlayN.json();
            final Json.Object value = factory.createObject();

            if (match.hasId()) {
                value.put("id", match.getId());
            }

            final Json.Object requests = factory.createObject();
            // The JSON object keeps the map's keys, so each request is stored again under the same
            // string on read.
            for (Map.Entry<String, MatchRequest> entry : match.getMatchRequestEntries()) {
                requests.put(entry.getKey(), Converters.MATCH.toJsonObject(entry.getValue()));
            }

            value.put("matchRequests", requests);
            value.put("players", Converters.PUBLIC_USER.toJsonArray(match.getPlayers()));

            final List<String> turnOrder = match.getRequestIds();
            if (turnOrder != null) {
                value.put("turnOrder", JsonHelper.toJsonArray(turnOrder));
            }

            return value;

        } else {
            return null;
        }
    }

    @Override
    public Match fromJsonObject(Json.Object value) {
        if (value != null) {
            // id may be absent because writing skips it when the match has none; getString then
            // gives null.
            final String id = value.getString("id");
            // Players come back as a list and are put into a HashSet, so their JSON order is not
            // kept.
            final List<PublicUser> players = Converters.PUBLIC_USER.fromJsonArray(value.getArray("players"));

            final Map<String, MatchRequest> requests = new HashMap<>();
            // matchRequests must be present. For a missing key getObject returns null, and the
            // loop below calls keys() on that result.
            final Json.Object requestsJson = value.getObject("matchRequests");
            for (String key : requestsJson.keys()) {
                final Json.Object requestJson = requestsJson.getObject(key);
                final MatchRequest request = Converters.MATCH.fromJsonObject(requestJson);
                requests.put(key, request);
            }

            final List<String> turnOrder = JsonHelper.toStringList(value.getArray("turnOrder"));
            return new Match(id, new HashSet<>(players), requests, turnOrder);
        } else {
            return null;
        }
    }
}
