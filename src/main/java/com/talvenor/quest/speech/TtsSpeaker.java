/*
 * Speaks phrases through Android's TextToSpeech. initialize creates the engine with a
 * TtsInitListener, and when the engine finishes initializing that listener calls setLanguage.
 * ready becomes true only if the language is available, so speak quietly drops phrases before that
 * point or when the language is missing. checkVoiceData asks the platform to check installed voice
 * data, and the result returns to the activity.
 */
package com.talvenor.quest.speech;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TtsSpeaker implements Speaker {

    private final Activity activity;
    private TextToSpeech tts;
    private boolean ready;

    public TtsSpeaker(Activity activity) {
        this.activity = activity;
    }

    public void speak(String phrase) {
        if (isReady()) {
            // QUEUE_FLUSH drops any speech already queued or playing, so only the newest phrase is
            // heard.
            tts.speak(phrase, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void setLanguage(Locale locale) {
        if (tts != null) {
            int available = tts.isLanguageAvailable(locale);
            // Availability codes of LANG_AVAILABLE or higher mean the language can be used;
            // negative codes mean missing data or no support.
            if (available >= TextToSpeech.LANG_AVAILABLE) {
                tts.setLanguage(locale);
                this.ready = true;
            } else {
                this.ready = false;
            }
            // The slower rate of 0.75 is applied whether or not the language was accepted.
            tts.setSpeechRate(0.75f);
        }
    }

    public void checkVoiceData(boolean voiceCheck) {
        try {
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // The result goes to the activity's onActivityResult under request code 6 when
            // voiceCheck is true, otherwise 5. If the intent fails to start, only a warning is
            // logged.
            activity.startActivityForResult(installIntent, voiceCheck ? 6 : 5);
        } catch (Exception e) {
            Log.w("TTS", "Couldn't start TTS: " + e);
        }
    }

    @Override
    public boolean isReady() {
        return tts != null && ready;
    }

    public void initialize() {
        try {
            // If construction throws, tts stays null and isReady stays false.
            tts = new TextToSpeech(activity, new TtsInitListener(this));
        } catch (Exception e) {
            Log.w("TTS", "couldn't initialize speech engine: " + e);
        }
    }

    public void shutdown() {
        try {
            if (tts != null) {
                // Puts the speech rate back to 1 before releasing the engine; errors during
                // shutdown are ignored.
                tts.setSpeechRate(1);
                tts.shutdown();
            }
        } catch (Exception e) {
            // ignore
        }
    }

}
