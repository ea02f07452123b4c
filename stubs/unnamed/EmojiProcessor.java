// Stand-in for a renamed library internal (EmojiProcessor: emoji2's EmojiCompat); only the members the code calls.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiProcessor {
    /** Set once the emoji data is configured; this app configures none. */
    public static volatile EmojiProcessor instance;

    public static EmojiProcessor get() {
        EmojiProcessor processor = instance;
        if (processor == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return processor;
    }

    public static EmojiProcessor getInstance() {
        return get();
    }
    public final Set<InitCallback> initCallbacks = new HashSet<>();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** 0 loading, 1 loaded, 2 failed, 3 not started. */
    public int loadState = 3;
    public int getLoadState() {
        return loadState;
    }

    // No emoji metadata is loaded here, so there are no emoji spans to add: the text comes back as it is.
    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }
}
