/*
 * Text-to-speech contract: initialize the engine, check voice data, speak once isReady, then
 * shutdown.
 */
package com.talvenor.quest.speech;

public interface Speaker {

    void speak(String phrase);

    void checkVoiceData(boolean isInitialCheck);

    boolean isReady();

    void initialize();

    void shutdown();

}
