/*
 * Builds a TopicSyncer each time it is called. It first looks up one shared TokenQueueStore, which
 * is held only through a weak reference. If no store is alive, it creates one from the
 * "com.google.android.gms.appid" private shared preferences and loads its queue. It then wraps the
 * heartbeat provider, messaging instance and task-source holder in a DispatchHolder. Calls made
 * while a TopicSyncer still holds the store reuse it; once it has been collected, the next call
 * rebuilds the store and reloads the queue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdTaskCallable implements Callable<Object> {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final HintCallback installations;
    public final FirebaseAppProvider heartbeat;
    public final FirebaseMessaging messaging;
    public final TaskSourceHolder imageProvider;

    public InstanceIdTaskCallable(
            Context context,
            ScheduledThreadPoolExecutor executor,
            HintCallback installations,
            FirebaseAppProvider heartbeat,
            FirebaseMessaging messaging,
            TaskSourceHolder imageProvider)
    {
        this.context = context;
        this.executor = executor;
        this.installations = installations;
        this.heartbeat = heartbeat;
        this.messaging = messaging;
        this.imageProvider = imageProvider;
    }

    public final Object call()
    {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        HintCallback installations = this.installations;
        FirebaseAppProvider heartbeat = this.heartbeat;
        FirebaseMessaging messaging = this.messaging;
        TaskSourceHolder imageProvider = this.imageProvider;
        TokenQueueStore store;
        // Locking on the class makes lookup and creation one step, so two concurrent calls cannot
        // each build and publish their own store.
        synchronized (TokenQueueStore.class)
        {
            Reference reference = TokenQueueStore.instance;
            if (reference != null)
            {
                // get() returns null once the store has been garbage collected, which sends the
                // code down the same creation path as the first call.
                store = (TokenQueueStore) reference.get();
            } else
            {
                store = null;
            }

            if (store == null)
            {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                store = new TokenQueueStore(sharedPreferences, executor);
                // The queue is loaded and assigned under the store's own monitor, before the store
                // is published through the weak reference below.
                synchronized (store)
                {
                    store.tokenQueue = TypedHandler.loadTopicQueue(sharedPreferences, executor);
                }
                // A weak reference keeps the store only while something else, such as the returned
                // TopicSyncer, references it strongly.
                TokenQueueStore.instance = new WeakReference<>(store);
            }
        }

        return new TopicSyncer(installations, store, new DispatchHolder(heartbeat, messaging, imageProvider), context, executor);
    }
}
