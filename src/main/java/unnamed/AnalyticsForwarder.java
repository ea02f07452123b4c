/*
 * Passes results and bundles through to whatever handlers a BillingHelper currently holds, and
 * replaces those handlers once a deferred analytics component arrives. While helper.lock is a
 * CrashlyticsLogChecker, each result is also queued in pendingRequests. onDeferredReady registers
 * under "clx", or under "crash" if that returns null. On success it replays the queue into a new
 * MultiTypeHandler and installs that handler and an AnimationCallback2 as lock and
 * serviceConnection.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class AnalyticsForwarder implements ResultCallback12, ForwardingListener, DeferredListener {

    public final BillingHelper delegate;

    public AnalyticsForwarder(BillingHelper helper) {
        this.delegate = helper;
    }

    @Override
    public final void onResult(PendingRequest request) {
        BillingHelper helper = this.delegate;
        // Queueing and forwarding share the helper's monitor with the replay in onDeferredReady,
        // so a request is either queued before the replay or sent to the new handler after the
        // swap.
        synchronized (helper) {
            if ((ResultCallback12) helper.lock instanceof CrashlyticsLogChecker) {
                ((ArrayList) helper.pendingRequests).add(request);
            }
            ((ResultCallback12) helper.lock).onResult(request);
        }
    }

    /**
     * Not synchronized; it uses whatever serviceConnection holds at the moment of the call.
     */
    @Override
    public final void forwardBundle(Bundle bundle) {
        ((ForwardingListener) this.delegate.serviceConnection).forwardBundle(bundle);
    }

    @Override
    public final void onDeferredReady(DeferredProvider deferredRegistrationProvider) {
        BillingHelper helper = this.delegate;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsComponent analyticsRegistry = (AnalyticsComponent) deferredRegistrationProvider.get();
        ActionDispatcher6 eventSender = new ActionDispatcher6(analyticsRegistry, (byte) 21);
        TaskHolder listenerHolder = new TaskHolder((byte) 12);
        Registration registration = analyticsRegistry.register("clx", listenerHolder);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = analyticsRegistry.register("crash", listenerHolder);
        }
        // If both registrations return null, nothing is swapped and the current handlers stay in
        // place.
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            int i = 0;
            MultiTypeHandler breadcrumbHandler = new MultiTypeHandler((byte) 16, false);
            AnimationCallback2 eventListener = new AnimationCallback2(eventSender);
            synchronized (helper) {
                ArrayList pending = (ArrayList) helper.pendingRequests;
                int size = pending.size();
                while (i < size) {
                    Object request = pending.get(i);
                    i++;
                    breadcrumbHandler.onResult((PendingRequest) request);
                }
                listenerHolder.secondary = breadcrumbHandler;
                listenerHolder.primary = eventListener;
                helper.lock = breadcrumbHandler;
                helper.serviceConnection = eventListener;
            }
            return;
        }
    }
}
