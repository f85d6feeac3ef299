/*
 * Engine init callback that asks its speaker to use US English, whatever status the engine
 * reports.
 */
package com.talvenor.quest.speech;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final TtsSpeaker speaker;

    TtsInitListener(TtsSpeaker speaker) {
        this.speaker = speaker;
    }

    @Override
    public void onInit(int status) {
        speaker.setLanguage(Locale.US);
    }
}
