/*
 * Runnable with five untyped slots whose roles depend on mode. Mode 0 waits for an AuthSession
 * task and hands the session to a SessionBridge. Mode 1 starts a purchase query through
 * BillingProxyBridge by reflection. Modes 2 and 3 cancel a pending handler task and deliver a
 * reset or a result at most once, guarded by an AtomicBoolean. Any other mode fetches a URL,
 * stores one string field of its JSON body in a Completion and signals a waiting Condition.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class ReflectiveTask implements Runnable {
    public final byte mode;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Argument order fixes each slot's role for the chosen mode; run casts the slots without
     * checks, so a mismatch surfaces as ClassCastException when run executes.
     */
    public ReflectiveTask(Object target, Object tag, Object lock, Object reporter, Object completion, byte mode) {
        this.mode = mode;
        this.first = target;
        this.second = tag;
        this.third = lock;
        this.fourth = reporter;
        this.fifth = completion;
    }

    @Override
    public final void run() {
        var task = first;
        var callback = second;
        var source = third;
        var listener = fourth;
        var scope = fifth;
        switch (mode) {
            case 0 -> {
                var bridge = (SessionBridge) task;
                var taskCompletion = (TaskCompletionSource) callback;
                var ctx = (Context) source;
                var manager = (CrashSession) listener;
                var subscription = (ReportCallback) scope;
                try {
                    // Tasks.await blocks this thread until the task completes, so this mode must
                    // not run on the main thread; a failed or interrupted wait is only logged and
                    // process is skipped.
                    AuthSession authSession = (AuthSession) Tasks.await(taskCompletion.getTask());
                    bridge.process(ctx, authSession, manager, subscription);
                } catch (InterruptedException | ExecutionException e) {
                    TaskErrorLogger.logError(e);
                }
            }
            case 1 -> {
                var bridge = (BillingProxyBridge) task;
                var billingResult = (ProductType) callback;
                var pendingPurchasesList = (List) source;
                var cb = (QueryCallback) listener;
                var map = (LinkedHashMap) scope;

                // If BillingProxyBridge is already in the reported set, the query is skipped.
                if (CrashReporter.reportedObjects.contains(BillingProxyBridge.class)) {
                    return;
                }
                try {
                    Class queryProductDetails = bridge.callbackClass;
                    Object proxy = bridge.queryPurchases(billingResult, pendingPurchasesList);
                    // A null result from queryPurchases is passed to cb as false, and nothing is
                    // invoked.
                    if (proxy == null) {
                        cb.onResult(false);
                    } else {
                        // A dynamic proxy implementing callbackClass is built around ProxyHandler
                        // kind 3, which carries the pending list, the map and cb; it is passed
                        // with proxy to queryMethod on the bridge's target.
                        var underlyingQueryPurchasesCallback = Proxy.newProxyInstance(queryProductDetails.getClassLoader(), new Class[]{queryProductDetails}, new ProxyHandler(bridge, new Object[]{pendingPurchasesList, map, cb}, (byte) 3));
                        ReflectionHelper2.invoke(bridge.productDetailsClass, bridge.getTarget(), bridge.queryMethod, new Object[]{proxy, underlyingQueryPurchasesCallback});
                    }
                } catch (Throwable th) {
                    // Any Throwable, including reflection failures, is passed to CrashReporter
                    // instead of escaping run.
                    CrashReporter.report(BillingProxyBridge.class, th);
                }
            }
            case 2 -> {
                var latch = (AtomicBoolean) task;
                var timer = (Handler) callback;
                var timerPurchasesList = (DispatchTask3) source;
                var listener2 = (TaggedDelegate2) listener;
                var queryType = (String) scope;

                // compareAndSet lets only the first run with this flag proceed, so the reset
                // happens at most once; the pending task is removed from the handler first.
                if (latch.compareAndSet(false, true)) {
                    timer.removeCallbacks(timerPurchasesList);
                    listener2.reset(queryType);
                }
            }
            case 3 -> {
                var latch = (AtomicBoolean) task;
                var timer = (Handler) callback;
                var task2 = (DispatchTask3) source;
                var queue = (TaggedDelegate2) listener;
                var cache = (ArrayList) scope;
                // Same once-only guard as mode 2, but it delivers cache to onPurchasesUpdated
                // instead of resetting.
                if (latch.compareAndSet(false, true)) {
                    timer.removeCallbacks(task2);
                    queue.onPurchasesUpdated(cache);
                }
            }
            default -> {
                var endpoint = (URL) task;
                Completion holder = (Completion) callback;
                var field = (String) source;
                ReentrantLock lock = (ReentrantLock) listener;
                Condition holder2 = (Condition) scope;
                HttpURLConnection connection;
                try {
                    // The connection is wrapped by FirebasePerfUrlConnection.instrument; an
                    // IOException from openConnection is rethrown unchecked.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(endpoint.openConnection());
                } catch (IOException e) {
                    throw ReflectiveTask.<RuntimeException>sneakyThrow(e);
                }
                try {
                    InputStream inputStream = connection.getInputStream();
                    String responseBody = ReaderUtils.readAll(new BufferedReader(new InputStreamReader(inputStream, CharsetConstants.DEFAULT_CHARSET), 8192));
                    connection.getInputStream().close();
                    // optString gives an empty string when the field is absent; a read or parse
                    // failure leaves holder.value unchanged.
                    holder.value = new JSONObject(responseBody).optString(field);
                } catch (Exception e2) {
                    e2.getMessage();
                } finally {
                    // Runs after both success and failure of the read, so the thread waiting on
                    // holder2 is woken; signal is called under lock, as Condition requires.
                    connection.disconnect();
                    lock.lock();
                    try {
                        holder2.signal();
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }
    }

    // Rethrows a checked exception from run() without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
