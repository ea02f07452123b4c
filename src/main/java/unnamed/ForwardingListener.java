/*
 * Passes start and finish events from a CallbackListener straight to one delegate.
 */
package unnamed;

public final class ForwardingListener implements CallbackListener {
    public final CallbackDelegate2 delegate;

    public ForwardingListener(CallbackDelegate2 callbackDelegate) {
        delegate = callbackDelegate;
        // Throws NullPointerException here if the delegate is null, so a bad listener fails at
        // construction instead of at its first event.
        callbackDelegate.getClass();
    }

    @Override // unnamed.CallbackListener
    public final void onStarted() {
        delegate.onStarted();
    }

    @Override // unnamed.CallbackListener
    public final void onFinished() {
        delegate.onFinished();
    }
}
