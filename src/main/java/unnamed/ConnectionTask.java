package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Work that waits for the billing side before it goes on. Kind 11: PurchaseManager2 attaches its
 * context and hands over the step that starts the purchase flow; that step runs on the main thread
 * (the flow shows screens); the step itself checks that its activity is still there. A billing
 * query reads the connection it works on from client.
 */
public final class ConnectionTask {
    public final byte kind;
    public BillingConnection client;
    public WeakReference<Context> contextRef;

    public ConnectionTask(byte kind, boolean unused) {
        this.kind = kind;
    }

    public final void attach(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public final void execute(final Runnable next) {
        new Handler(Looper.getMainLooper()).post(next);
    }

    // As a billing query: the result it ended with (null while it runs).
    public StateEvent result;

    public final void deliverResult(StateEvent result) {
        this.result = result;
    }

    // The service failed while the query was set up: the query ends with SERVICE_DISCONNECTED.
    public final void onSetupError(Exception error, boolean wasConnected) {
        logFailure(new StateEvent(-1, "Service connection is disconnected."), 1, error, wasConnected, 0);
        deliverResult(new StateEvent(-1, "Service connection is disconnected."));
    }

    // The purchases request failed on its last try (attempt): the query ends with SERVICE_DISCONNECTED.
    public final void onRetryFailed(Exception error, boolean wasConnected, int attempt) {
        logFailure(new StateEvent(-1, "Service connection is disconnected."), 1, error, wasConnected, attempt);
        deliverResult(new StateEvent(-1, "Service connection is disconnected."));
    }

    public final void logSuccess(int logCode, boolean wasConnected) {
        android.util.Log.v("BillingClient", "Billing query succeeded (" + logCode + ")");
    }

    public final void logFailure(StateEvent result, int logCode, Exception error, boolean wasConnected, int attempt) {
        android.util.Log.w("BillingClient", "Billing query failed: " + result.code + " " + result.message + " (" + logCode
                + ", attempt " + attempt + ")", error);
    }
}
