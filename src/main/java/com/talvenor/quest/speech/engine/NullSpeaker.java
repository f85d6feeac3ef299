/*
 * Speaker that does nothing: every void method returns at once and isReady is always false.
 */
package com.talvenor.quest.speech.engine;

import com.talvenor.quest.speech.Speaker;

/**
 * Speaker used when text to speech is not available: never ready, says nothing.
 */
public class NullSpeaker implements Speaker {

    @Override
    public void speak(String phrase) {
    }

    @Override
    public void checkVoiceData(boolean isInitialCheck) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void shutdown() {
    }
}
