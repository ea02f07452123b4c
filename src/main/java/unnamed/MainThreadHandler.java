package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainThreadHandler {
    private static volatile Choreographer choreographer;

    static {
        // Any failure while building the main-thread handler becomes a Failure. mainHandler is
        // then null, and class initialisation still succeeds.
        Object result;
        try {
            result = new FragmentEvent(createAsync(Looper.getMainLooper()), false);
        } catch (Throwable error) {
            result = new ResultFailure(error);
        }
        FragmentEvent mainHandler = (FragmentEvent) (result instanceof ResultFailure ? null : result);
    }

    public static final Handler createAsync(Looper looper) {
        try {
            // Handler.createAsync is reached through reflection. The lookup throws where the
            // platform lacks that method (before API 28); a plain handler on looper is made then.
            Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            return (Handler) handler;
        } catch (NoSuchMethodException absent) {
            return new Handler(looper);
        } catch (Throwable error) {
            // Rethrows the original throwable unwrapped and undeclared.
            throw sneakyThrow(error);
        }
    }

    // The main-thread dispatcher's handler: an asynchronous handler on looper.
    public static final Handler createHandler(Looper looper) {
        return createAsync(looper);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
