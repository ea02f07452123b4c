package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    public static final HandlerExecutor mainHandler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // reading this field makes sure MainThreadConfig is initialized before the executor
        SchedulerConfig config = MainThreadConfig.DEFAULT;
        mainHandler = new HandlerExecutor(new Handler(mainLooper));
    }
}
