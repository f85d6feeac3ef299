/*
 * Swappable analytics tracker held in a static field. The base class ignores every call, so
 * subclasses override the tracking methods and install themselves with setInstance.
 */
package com.talmetec;

import com.d.game.GameState;

import java.util.Map;

/**
 * Analytics tracker. The default instance does nothing; a real implementation can be set.
 */
public class Analytics {
    private static Analytics instance = new Analytics();

    public static void setInstance(Analytics implementation) {
        instance = implementation;
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void trackTimed(GameState state, GameState state2, long timestamp) {

    }

    /**
     * Enum events are reduced to their toString text and passed to trackByName, so a subclass that
     * overrides only the name-based methods also receives enum events.
     */
    public <T extends Enum> void trackEvent(T event) {
        trackByName(event.toString());
    }

    public <T extends Enum> void trackEventWithParams(T event, Map<String, String> params) {
        trackByNameWithParams(event.toString(), params);
    }

    public void trackByName(String name) {

    }

    public void trackByNameWithParams(String name, Map<String, String> params) {

    }

    public void endSession() {

    }

    public void startSession() {

    }
}
