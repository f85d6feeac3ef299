/*
 * Maps AppData to and from a flat JSON object with the string fields userId, appKey and data. A
 * null on either side converts to null.
 */
package com.d.f.model.convert;

import com.client.core.api.error.AppData;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class AppDataConverter extends JsonMapper<AppData> {

    @Override
    public Json.Object toJsonObject(AppData appData) {
        Json.Object json = null;

        if (appData != null) {
            json = PlayN.json().createObject();
            json.put("userId", appData.getUserId());
            json.put("appKey", appData.getAppKey());
            json.put("data", appData.getData());
        }

        return json;
    }

    @Override
    public AppData fromJsonObject(Json.Object json) {
        AppData appData = null;

        if (json != null) {
            // getString returns null for a missing key, so partial JSON still yields an AppData
            // with null fields.
            final String userId = json.getString("userId");
            final String appKey = json.getString("appKey");
            final String data = json.getString("data");
            appData = new AppData(userId, appKey, data);
        }

        return appData;
    }
}
