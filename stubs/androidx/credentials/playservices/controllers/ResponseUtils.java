// Stand-in for androidx.credentials' Play services ResponseUtils (its companion's lambdas as the shrinker named them).
package androidx.credentials.playservices.controllers;

import android.os.CancellationSignal;
import unnamed.CallbackFunction;
import unnamed.ConfigException2;
import unnamed.ResultCallback9;

public class ResponseUtils {
    public static final class Companion {
        // Runs the callback unless the request was cancelled.
        public static Object $r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc(CancellationSignal cancellationSignal, CallbackFunction callback) {
            if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
                callback.invoke();
            }
            return null;
        }

        // Hands the error to the callback on the executor.
        public static Object $r8$lambda$udknnXJUkCi6PtqNHxZRjz_MAXc(java.util.concurrent.Executor executor, final ResultCallback9 callback, final ConfigException2 error) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
            return null;
        }

        public static void $r8$lambda$u7ojyQKDmKKfz1_tCnTZEKMpmR8(ResultCallback9 callback, ConfigException2 error) {
            callback.onError(error);
        }

        public static void $r8$lambda$dCdZlrjuJxGw6qcci___6ElYZ7U(ResultCallback9 callback, ConfigException2 error) {
            callback.onError(error);
        }
    }
}
