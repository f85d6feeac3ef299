/*
 * Converts a RandomMatchRequest to JSON tagged RANDOM_MATCH. The JSON holds the player-count
 * bounds, creation time, optional match fields, version and a robots flag, and a request is built
 * back from those keys.
 */
package com.d.f.model.convert;

import com.client.core.json.JsonHelper;
import com.client.core.json.JsonMapper;
import com.sdk.match.MatchType;
import com.sdk.match.RandomMatchRequest;
import playn.core.Json;
import playn.core.PlayN;

class RandomMatchConverter extends JsonMapper<RandomMatchRequest > {

    @Override
    public Json.Object toJsonObject(RandomMatchRequest request) {
        Json.Object value = null;

        if (request != null) {
            value = PlayN.json().createObject();
            value.put("matchType", MatchType.RANDOM_MATCH.toString());
            value.put("minPlayerCount", request.getMinPlayerCount());
            value.put("maxPlayerCount", request.getMaxPlayerCount());
            // Sent as a decimal string and read back by JsonHelper.readLong, so the full long
            // value is carried as text rather than as a JSON number. For example, 1234567890123
            // becomes "1234567890123".
            value.put("creationTime", String.valueOf(request.getCreationTime()));
            final String matchFields = request.getMatchFields();
            // Left out when null; getString then returns null, so a null value round-trips.
            if (matchFields != null) {
                value.put("matchFields", matchFields);
            }
            value.put("version", request.getVersion());
            // Only true is written. A missing key reads as false from getBoolean, so both values
            // survive the round trip.
            if (request.isRobotsAllowed()) {
                value.put("robotsAllowed", request.isRobotsAllowed());
            }
        }

        return value;
    }

    @Override
    public RandomMatchRequest fromJsonObject(Json.Object value) {
        RandomMatchRequest request = null;

        if (value != null) {
            final int minPlayerCount = value.getInt("minPlayerCount");
            final int maxPlayerCount = value.getInt("maxPlayerCount");
            final String matchFields = value.getString("matchFields");
            final boolean robotsAllowed = value.getBoolean("robotsAllowed");
            final long creationTime = JsonHelper.readLong(value, "creationTime");
            final int version = value.getInt("version");

            // The constructor takes matchFields and robotsAllowed before creationTime and version,
            // which is not the order they are read in.
            request = new RandomMatchRequest(minPlayerCount, maxPlayerCount, matchFields, robotsAllowed, creationTime, version);
        }

        return request;
    }
}
