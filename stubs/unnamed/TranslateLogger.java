// Stand-in for ML Kit translate's event logger: there is no log upload here, so an error event goes to the device log.
package unnamed;

import android.util.Log;

public final class TranslateLogger {
    public final Object context;
    public final Object options;
    public final TranslatorEvent event;

    public TranslateLogger(Object context, Object options, TranslatorEvent event) {
        this.context = context;
        this.options = options;
        this.event = event;
    }

    public void logError(Object errorCode, Object eventName) {
        LanguagePairInfo pair = event.languagePair;
        Log.w("TranslateLogger", eventName + " failed with " + errorCode + " for "
                + (pair != null ? pair.sourceLanguage + "->" + pair.targetLanguage : "no language pair"));
    }
}
