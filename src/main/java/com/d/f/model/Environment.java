/*
 * Enumerates the server environments the client can target. Each constant carries three fixed base
 * URLs, one each for the gaming, messaging and push services, and they are read directly through
 * public final fields.
 */
package com.d.f.model;

public enum Environment {

    PROD("https://gamingv1.gameplatform.example", "https://msgv1.gameplatform.example", "https://pushv1.gameplatform.example"),
    STAGING("https://gamingstage.gameplatform.example", "https://msgstage.gameplatform.example", "https://pushstage.gameplatform.example"),
    ANDROID_EMULATOR("http://10.0.2.2:8080/gaming-server", "http://10.0.2.2:8080/msg-server", "http://10.0.2.2:8080/push-server"),
    TESTING_IN_MEMORY("http://localhost", "http://localhost/fake", "http://localhost"),
    LOCAL("http://localhost:8080/gaming-server", "http://localhost:8080/msg-server", "http://localhost:8080/push-server");

    /**
     * Each is assigned once per constant by the constructor and never changes afterwards.
     */
    public final String gamingUrl;
    public final String msgUrl;
    public final String pushUrl;

    Environment(String gamingUrl, String msgUrl, String pushUrl) {
        this.gamingUrl = gamingUrl;
        this.msgUrl = msgUrl;
        this.pushUrl = pushUrl;
    }
}
