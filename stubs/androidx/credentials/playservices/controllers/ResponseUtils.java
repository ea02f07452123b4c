// Stand-in for androidx.credentials' Play services ResponseUtils (its companion's lambdas as the shrinker named them).
package androidx.credentials.playservices.controllers;

import android.os.CancellationSignal;
import unnamed.CallbackFunction;

public class ResponseUtils {
    public static final class Companion {
        // Runs the callback unless the request was cancelled.
        public static Object $r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc(CancellationSignal cancellationSignal, CallbackFunction callback) {
            if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
                callback.invoke();
            }
            return null;
        }
    }
}
