package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Listens for one spoken answer in the course's language (languageTag) and reports to its
 * listener: onComplete when it is ready to listen, onError with the best text heard (null when
 * nothing was understood), onDismiss when listening ends without text, onCancel when the device
 * has no speech recognizer.
 */
public class SpeechRecognizerHelper implements RecognitionListener {
    public String languageTag;
    public ResultListener2 listener;
    public SpeechRecognizer recognizer;
    public Context context;

    public final void setListener(ResultListener2 listener) {
        this.listener = listener;
    }

    public final void startListening(Context context) {
        this.context = context;
        if (context == null || !SpeechRecognizer.isRecognitionAvailable(context)) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        cancel();
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (languageTag != null) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag);
        }
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        recognizer.startListening(intent);
    }

    /** A start posted with its recognizer and intent ready (TaskRunnable4 kind 5). */
    public final void startListening(SpeechRecognizer recognizer, Intent intent) {
        this.recognizer = recognizer;
        recognizer.startListening(intent);
    }

    /** Listens again with the context of the last start. */
    public final void start() {
        startListening(context);
    }

    public final void cancel() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) {
            listener.onStart2();
        }
    }

    @Override
    public void onError(int error) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (listener != null) {
            listener.onError(texts != null && !texts.isEmpty() ? texts.get(0) : null);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
