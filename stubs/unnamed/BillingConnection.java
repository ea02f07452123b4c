// Stand-in for Play Billing's client (BillingClientImpl). There is no Play Store service to bind here, so the client
// never becomes ready: flows, consumes and queries report BILLING_UNAVAILABLE / SERVICE_DISCONNECTED, and nothing is
// ever bought (billing answers unpaid).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingConnection {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int BILLING_UNAVAILABLE = 3;
    // lock of the service field and the connection state
    public final Object lock = new Object();
    public Context context;
    // the bound billing service; stays null
    public BillingService service;
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int connectionState;
    // what the purchase queries send along
    public String clientVersion;
    public android.os.Bundle extraOptions;
    public Object pendingPurchasesParams;
    public boolean subscriptionsSupported;
    public int responseCode;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean inAppMessagingSupported;
    public int inAppApiLevel;
    public String libraryVersion = "6.0.1";
    public String wrapperVersion;
    public ExecutorService executor;

    public Object pendingPurchases;
    public Object purchasesListener;

    public BillingConnection(Context context) {
        this.context = context;
    }

    public BillingConnection(Object pendingPurchases, Context context, Object purchasesListener, BillingHelper builder) {
        this(context);
        this.pendingPurchases = pendingPurchases;
        this.purchasesListener = purchasesListener;
    }

    public BillingConnection(Object pendingPurchases, Context context, BillingHelper builder) {
        this(context);
        this.pendingPurchases = pendingPurchases;
    }

    public boolean isReady() {
        synchronized (lock) {
            return service != null;
        }
    }

    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    // Runs the call on the executor; when it has not finished after the timeout, it is cancelled and onTimeout runs on
    // the handler.
    public static Future runAsync(Callable call, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future = executor.submit(call);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    public void updateState(int state) {
        synchronized (lock) {
            connectionState = state;
        }
    }

    // Logs a billing result with the code of the step that gave it.
    public void logResult(int logCode, StateEvent result) {
        y(result.code, logCode, null);
    }

    public static void applyResponseCode(BillingConnection connection, int responseCode) {
        connection.responseCode = responseCode;
    }

    public static void applyInAppLevel(BillingConnection connection, int level) {
        connection.inAppApiLevel = level;
        connection.inAppMessagingSupported = level >= 15;
    }

    // Logs a billing result that was not delivered to a listener.
    public void y(int responseCode, int logCode, Exception error) {
        Log.w("BillingClient", "Billing result " + responseCode + " (" + logCode + ")", error);
    }

    // Tells the listener when the client is ready; with no service it stays disconnected and the listener is told so.
    public void whenReady(Object listener) {
        y(SERVICE_DISCONNECTED, 2, null);
        if (listener instanceof BillingSetupListener) {
            handler.post(() -> ((BillingSetupListener) listener).onSetupFinished(new BillingResponse(BILLING_UNAVAILABLE)));
        }
    }

    // The purchase screen of the billing service: there is no billing service here, so it answers billing unavailable.
    public BillingResult launchPurchase(android.app.Activity activity, PurchaseFlowParams params) {
        return new BillingResult(BILLING_UNAVAILABLE, "Billing is not available on this device.");
    }

    public void launchBillingFlow(Object activity, Object params) {
        y(BILLING_UNAVAILABLE, 2, null);
    }

    public void consumePurchase(Object params, Object listener) {
        y(SERVICE_DISCONNECTED, 4, null);
    }

    // Details of the queried products: with no service the callback gets SERVICE_DISCONNECTED and no products.
    public void queryProductDetails(ProductDetailsQuery query, ResultCallback5 callback) {
        y(SERVICE_DISCONNECTED, 7, null);
        java.util.List none = new java.util.ArrayList();
        callback.dispatch(new StateEvent(SERVICE_DISCONNECTED, "Service not connected"), new CompoundHash(none, none, (byte) 1));
    }

    public void queryProductDetails(ProductDetailsQuery query, SubsQueryCallback callback) {
        y(SERVICE_DISCONNECTED, 7, null);
        callback.onProductDetailsResponse(new StateEvent(SERVICE_DISCONNECTED, "Service not connected"), new java.util.ArrayList());
    }

    // Owned purchases of the query's type: with no service the callback gets SERVICE_DISCONNECTED and no purchases.
    public void queryPurchases(PurchaseQuery query, ResultCallback5 callback) {
        y(SERVICE_DISCONNECTED, 9, null);
        java.util.List none = new java.util.ArrayList();
        callback.dispatch(new StateEvent(SERVICE_DISCONNECTED, "Service not connected"), new CompoundHash(none, none, (byte) 1));
    }
}
