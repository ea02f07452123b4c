/*
 * Reads and removes entries of a shared token queue, each stored as one string of two parts joined
 * by "!". Both methods need tokenQueue to be set first. Each locks this store and then the queue's
 * deque, in that order.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class TokenQueueStore {
    public static WeakReference instance;
    public final ScheduledThreadPoolExecutor executor;
    public TypedHandler tokenQueue;

    /**
     * The preferences argument is not stored, and tokenQueue stays null until it is assigned
     * elsewhere.
     */
    public TokenQueueStore(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public final synchronized void removeToken(QueuedToken token) {
        TypedHandler queue = this.tokenQueue;
        String serialized = token.serialized;
        synchronized((ArrayDeque)queue.secondary) {
            // Only a successful removal schedules the follow-up task on the queue's executor, so
            // removing an absent token does nothing more.
            if (((ArrayDeque)queue.secondary).remove(serialized)) {
                ((ScheduledThreadPoolExecutor)queue.tertiary).execute(new MultiActionRunnable(queue, (byte)29));
            }

        }
    }

    public final synchronized QueuedToken peekToken() {
        TypedHandler queue = this.tokenQueue;
        String head;
        synchronized((ArrayDeque)queue.secondary) {
            head = (String)((ArrayDeque)queue.secondary).peek();
        }

        Pattern pattern = QueuedToken.pattern;
        boolean empty = TextUtils.isEmpty(head);
        QueuedToken token = null;
        // Entries are stored as two parts joined by "!".
        if (!empty) {
            // The -1 limit keeps trailing empty parts. "a!b" gives two parts and a token; "a!"
            // gives ["a", ""] and a token with an empty second part; "a!b!c" gives three parts and
            // no token. An empty or absent head also gives null.
            String[] parts = head.split("!", -1);
            if (parts.length == 2) {
                token = new QueuedToken(parts[0], parts[1]);
            }
        }
        return token;
    }
}
