/*
 * Wraps another SessionHandle and forwards getName, open, clear, getSnapshot and apply to it
 * unchanged, while listening for network changes. The constructor registers either a
 * default-network callback through ConnectivityManager or, when no manager is available, a
 * connectivity broadcast receiver. It keeps a Runnable that undoes that registration in
 * unregisterCallback. copy() runs that Runnable once under lock, clears it, and then returns the
 * delegate's copy.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class NetworkAwareProvider extends SessionHandle {
    public final SessionHandle delegate;
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final Object lock = new Object();
    /**
     * Undoes whichever registration registerNetworkListener made. It is null before registering,
     * after copy has run it, and when registering threw.
     */
    public Runnable unregisterCallback;

    public NetworkAwareProvider(SessionHandle delegate, Context context2) {
        this.delegate = delegate;
        this.context = context2;
        // A null context means no manager and no listener, so unregisterCallback stays null.
        if (context2 != null) {
            this.connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
            // A SecurityException, such as one raised without the network-state permission, is
            // swallowed. The wrapper is still built and forwards calls, just without a listener.
            try {
                registerNetworkListener();
            } catch (SecurityException e) {
            }
        } else {
            this.connectivityManager = null;
        }
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    @Override
    public final ClientStream open(MethodDescriptor methodDescriptor, CallSettings callSettings) {
        return this.delegate.open(methodDescriptor, callSettings);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final ConnectivityState getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final void apply(ConnectivityState serviceState, StateContext stateListener) {
        this.delegate.apply(serviceState, stateListener);
    }

    @Override
    public final SessionHandle copy() {
        // The Runnable is read, run and cleared under lock, so two threads calling copy cannot
        // both run it.
        synchronized (this.lock) {
            Runnable runnable = this.unregisterCallback;
            if (runnable != null) {
                runnable.run();
                this.unregisterCallback = null;
            }
        }
        // The delegate is copied outside the lock, after the listener has been removed.
        return this.delegate.copy();
    }

    public final void registerNetworkListener() {
        // From the constructor, the receiver branch is reached only when getSystemService returned
        // no manager, because a null context never calls this method.
        if (this.connectivityManager != null) {
            DefaultNetworkCallback networkCallbackStrategy = new DefaultNetworkCallback(this, (byte) 0);
            this.connectivityManager.registerDefaultNetworkCallback(networkCallbackStrategy);
            // The undo Runnable is built with this wrapper and the exact callback object
            // registered above.
            this.unregisterCallback = new DispatchTask5((byte) 9, this, networkCallbackStrategy, false);
            return;
        }
        ConnectivityReceiver networkReceiverStrategy = new ConnectivityReceiver(this, (byte) 1);
        // The Runnable stored below is given this same receiver object.
        this.context.registerReceiver(networkReceiverStrategy, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.unregisterCallback = new CardRunnable((byte) 8, this, networkReceiverStrategy, false);
    }
}
