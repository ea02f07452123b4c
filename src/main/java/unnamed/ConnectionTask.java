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
}
