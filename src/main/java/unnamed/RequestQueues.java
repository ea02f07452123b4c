/*
 * Static helpers: an ASCII case-insensitive string compare, and a lazily built process-wide
 * RequestQueue. Building the queue wires a cache layer over an LRU-ordered map, a network
 * dispatcher and a main-looper handler for delivery. It then starts one cache thread and four
 * network threads that share two priority queues.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestQueues {
    /**
     * The same reference is equal at once, and a different length is unequal. Example: 'A' | ' ' =
     * 97 gives 0, matching 'a'. '[' (91) gives 123 - 97 = 26 and fails. '@' gives -1, which wraps
     * to 65535 as a char and fails.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, String str) {
        int length = charSequence.length();
        if (charSequence != str) {
            if (length == str.length()) {
                for (int i = 0; i < length; i++) {
                    char charAt = charSequence.charAt(i);
                    char charAt2 = str.charAt(i);
                    if (charAt != charAt2) {
                        // only ASCII letters may differ, and only in case
                        char letter = (char) ((charAt | ' ') - 97);
                        if (letter >= 26 || letter != (char) ((charAt2 | ' ') - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static RequestQueue sharedQueue;

    /** The app's one request queue, built on first use from the application context. */
    public static synchronized RequestQueue getInstance(Context context) {
        // Synchronized so two threads can't each build a queue and start their own dispatcher
        // threads.
        if (sharedQueue == null) {
            sharedQueue = createRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    public static RequestQueue createRequestQueue(Context context) {
        ActionDispatcher6 dispatcher = new ActionDispatcher6(new RemoteConfigReader((byte) 12));

        Context applicationContext = context.getApplicationContext();
        TaggedDispatcher3 taggedDispatcher3 = new TaggedDispatcher3(applicationContext);
        hu taggedListener = new hu(0);

        // Access order true makes iteration run from least to most recently used entry.
        taggedListener.b = new LinkedHashMap(16, 0.75f, true);
        taggedListener.a = 0L;
        taggedListener.c = taggedDispatcher3;

        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        TaggedDelegate2 taggedDelegate = new TaggedDelegate2(handler);
        RequestQueue requestQueue = new RequestQueue();
        requestQueue.a = new AtomicInteger();
        requestQueue.b = new HashSet<>();
        requestQueue.c = new PriorityBlockingQueue<>();
        requestQueue.d = new PriorityBlockingQueue<>();
        requestQueue.j = new ArrayList();
        requestQueue.k = new ArrayList();
        requestQueue.f = dispatcher;
        requestQueue.e = taggedListener;
        // Four slots, so the loop below starts four network threads.
        requestQueue.h = new NetworkDispatcher[4];
        requestQueue.g = taggedDelegate;

        // Stop any dispatcher threads that are already running
        if (requestQueue.i != null) {
            // On a freshly built queue, i and every slot in h are still null, so nothing here is
            // stopped.
            CacheDispatcher ld0Thread = (CacheDispatcher) requestQueue.i;
            ld0Thread.e = true;
            ld0Thread.interrupt();
        }
        NetworkDispatcher[] workers = (NetworkDispatcher[]) requestQueue.h;
        for (NetworkDispatcher r : workers) {
            if (r != null) {
                r.e = true;
                r.interrupt();
            }
        }

        CacheDispatcher cacheDispatcher = new CacheDispatcher(
                requestQueue.c,
                requestQueue.d,
                (hu) requestQueue.e,
                (TaggedDelegate2) requestQueue.g
        );

        // Stored on the queue before start so the thread is reachable once it runs.
        requestQueue.i = cacheDispatcher;
        cacheDispatcher.start();

        // Every network dispatcher takes from the same queue d that the cache dispatcher was
        // given, together with the shared cache, network component and delivery handler.
        for (int i2 = 0; i2 < ((NetworkDispatcher[]) requestQueue.h).length; i2++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(
                    requestQueue.d,
                    (ActionDispatcher6) requestQueue.f,
                    (hu) requestQueue.e,
                    (TaggedDelegate2) requestQueue.g
            );
            ((NetworkDispatcher[]) requestQueue.h)[i2] = networkDispatcher;
            networkDispatcher.start();
        }

        return requestQueue;
    }
}
