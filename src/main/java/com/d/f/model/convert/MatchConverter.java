/*
 * Routes MatchRequest conversion to the converter for its concrete kind. Writing chooses by
 * runtime subtype, and reading chooses by the matchType string stored in the JSON. Each subtype
 * converter owns its own fields, and this class adds none.
 */
package com.d.f.model.convert;

import com.client.core.json.JsonMapper;
import com.sdk.match.ChosenMatchRequest;
import com.sdk.match.FriendMatchRequest;
import com.sdk.match.MatchRequest;
import com.sdk.match.MatchType;
import com.sdk.match.RandomMatchRequest;
import playn.core.Json;

class MatchConverter extends JsonMapper<MatchRequest> {

    @Override
    public Json.Object toJsonObject(MatchRequest request) {
        Json.Object value = null;

        // Any subtype other than the three handled here ends in AssertionError. A new MatchRequest
        // kind therefore needs a branch here as well as a case in the switch below.
        if (request == null) {
            value = null;
        } else if (request instanceof RandomMatchRequest) {
            value = Converters.RANDOM_MATCH.toJsonObject((RandomMatchRequest) request);
        } else if (request instanceof FriendMatchRequest) {
            value = Converters.FRIEND_MATCH.toJsonObject((FriendMatchRequest) request);
        } else if (request instanceof ChosenMatchRequest) {
            value = Converters.CHOSEN_MATCH.toJsonObject((ChosenMatchRequest) request);
        } else {
            throw new AssertionError();
        }

        return value;
    }

    @Override
    public MatchRequest fromJsonObject(Json.Object value) {
        MatchRequest match = null;

        if (value != null) {
            final String typeName = value.getString("matchType");
            // valueOf throws NullPointerException when matchType is missing and
            // IllegalArgumentException for an unknown name. The tag written by each subtype
            // converter must therefore equal a MatchType constant name.
            final MatchType type = MatchType.valueOf(typeName);

            switch (type) {
                case CHOSEN_MATCH:
                    // The whole object, tag included, is passed to the subtype converter, which
                    // reads its own fields from it.
                    match = Converters.CHOSEN_MATCH.fromJsonObject(value);
                    break;
                case RANDOM_MATCH:
                    match = Converters.RANDOM_MATCH.fromJsonObject(value);
                    break;
                case FRIEND_MATCH:
                    match = Converters.FRIEND_MATCH.fromJsonObject(value);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        return match;
    }

}
