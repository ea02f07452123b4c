// Stand-in for Picasso's Dispatcher: takes submitted (message 1) and cancelled (message 2) actions on
// its own thread, and holds the downloader that remote requests use.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import java.util.LinkedHashMap;

public final class Dispatcher {
    public final Object fetcher;
    public final HandlerThread thread;
    public final Handler handler;
    // Actions waiting to run, by target.
    public final LinkedHashMap pending = new LinkedHashMap();

    public Dispatcher(Object fetcher) {
        this.fetcher = fetcher;
        thread = new HandlerThread("Picasso-Dispatcher", 10);
        thread.start();
        handler = new Handler(thread.getLooper(), (Message msg) -> {
            BitmapAction action = (BitmapAction) msg.obj;
            if (msg.what == 1) {
                pending.put(action.getTarget(), action);
            } else if (msg.what == 2) {
                pending.remove(action.getTarget());
            }
            return true;
        });
    }
}
