package com.melvirex.client;

import com.auth.Storage;

/** Client for the push server, used to register devices for push messages of a given type.
 *
 * Just a skeleton now.
 * */
public class PushClient {
    /**
     * Fields are final: subclasses can read them but never reassign them.
     */
    protected final String url;
    protected final String appId;
    protected final Storage storage;

    /* Default push service instance */
    public PushClient(String appId, Storage storage) {
        // Delegates to the three-argument constructor, so every field is assigned in one place and
        // only the service address differs.
        this("https://pushv1.service.example", appId, storage);
    }

    /* Custom service address */
    public PushClient(String url, String appId, Storage storage) {
        this.url = url;
        this.appId = appId;
        this.storage = storage;
    }

    /** Registers device with given token for push messages of given type.
     *
     * Currently does nothing.
     * */
    public void register(String userId, String token, String platform, String type) {

    }
}
