// Stand-in for ExoPlayer's player internals as the code reaches them: its playback thread and
// handlers, its analytics, and its listener events.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerCallback {
    // Listener events by code; each listener is told the code on the main thread.
    public static final class Events {
        public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        public void dispatch(final int code) {
            for (final EventListener listener : listeners) {
                mainHandler.post(() -> listener.onEvent(code));
            }
        }
    }

    public interface EventListener {
        void onEvent(int code);
    }

    public final HandlerThread playbackThread;
    public final Looper playbackLooper;
    public final Handler handler;
    public final Handler messenger;
    public final Handler messageHandler;
    public final Events events = new Events();
    public PlaybackAnalytics analytics;
    public volatile boolean released;

    public PlayerCallback() {
        playbackThread = new HandlerThread("ExoPlayer:Playback", android.os.Process.THREAD_PRIORITY_AUDIO);
        playbackThread.start();
        playbackLooper = playbackThread.getLooper();
        handler = new Handler(playbackLooper);
        messenger = handler;
        messageHandler = new Handler(Looper.getMainLooper());
    }

    public void release() {
        released = true;
        playbackThread.quitSafely();
    }
}
