// Stand-in for Tink's Conscrypt lookup (ConscryptUtil.providerOrNull): the installed Conscrypt security provider,
// or null when the platform has none.
package unnamed;

import java.security.Provider;
import java.security.Security;

public final class ConscryptProvider {
    private ConscryptProvider() {
    }

    public static Provider get() {
        Provider provider = Security.getProvider("Conscrypt");
        return provider != null ? provider : Security.getProvider("AndroidOpenSSL");
    }

    // Under the same shrunk name, the coroutine library's delay: no wait for a time of 0 or less; otherwise the
    // shared timer resumes the continuation once the time has passed, and the caller suspends.
    public static Object delay(long millis, Object context, ContinuationBase continuation) {
        if (millis <= 0) {
            return KotlinUnit.INSTANCE;
        }
        DefaultDelay.INSTANCE.timer.schedule(() -> continuation.resumeWith(KotlinUnit.INSTANCE), millis,
                java.util.concurrent.TimeUnit.MILLISECONDS);
        return CoroutineSignals.COROUTINE_SUSPENDED;
    }
}
