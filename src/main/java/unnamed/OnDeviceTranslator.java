package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * The report screen's on-device translator for one language pair (ML Kit's translator): its engine (held weakly),
 * its event logger and the task that loads it. The on-device translation engine is not part of this build, so the
 * load fails and the screen shows its failure.
 */
public class OnDeviceTranslator implements ReportSubscription {
    public final StringPair languages;
    public final ClockSource clock;
    public final Executor executor;
    public final MlKitLegacyMigrator store;
    public Object closeGuard;

    public WeakReference jniRef;

    public Object eventLogger;

    public Task initTask;

    public OnDeviceTranslator(StringPair languages, ClockSource clock, TranslateJni jni, TranslatorEventLogger eventLogger, Executor executor, MlKitLegacyMigrator store) {
        this.languages = languages;
        this.clock = clock;
        this.jniRef = new WeakReference(jni);
        this.eventLogger = eventLogger;
        this.executor = executor;
        this.store = store;
        this.initTask = Tasks.forException(new IllegalStateException("On-device translation (" + languages.first + " to " + languages.second + ") is not available"));
    }

    // ML Kit's Translator.close: its close guard runs the cleanup once.
    public void close() {
        ((CloseGuard) closeGuard).close();
    }
}
