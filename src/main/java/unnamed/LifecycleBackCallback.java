/*
 * Ties a back-press callback to a lifecycle. The constructor subscribes to the lifecycle. ON_START
 * appends the callback to the dispatcher and keeps the registration made for it, ON_STOP cancels
 * that registration, and ON_DESTROY tears everything down through cancel. cancel clears
 * enabledCallback, so a second call does not cancel the same registration again.
 */
package unnamed;

public final class LifecycleBackCallback
        implements LifecycleEventHandler, Cancelable {
    public final LifecycleSource lifecycle;
    public final ListenerBase2 callback;
    public final BackPressedDispatcher dispatcher;
    public CallbackRegistration enabledCallback;

    public LifecycleBackCallback(BackPressedDispatcher dispatcher, LifecycleSource lifecycle, ListenerBase2 onBackPressedCallback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = onBackPressedCallback;
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        lifecycle.removeObserver(this);
        callback.cancellables.remove(this);
        if (enabledCallback != null) {
            enabledCallback.cancel();
        }
        enabledCallback = null;
    }

    @Override
    public final void handle(LifecycleHost source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            // Appending puts the most recently started callback last in the dispatcher's deque.
            // The new registration is recorded both in the callback's cancellables and in
            // enabledCallback.
            dispatcher.callbacks.addLast(callback);
            CallbackRegistration registration = new CallbackRegistration(dispatcher, callback);
            callback.cancellables.add(registration);
            dispatcher.updateEnabledCallbacks2();
            // Gives the callback an ExecutorFunction that refers to the dispatcher's
            // updateEnabledCallbacks method.
            callback.owner = new ExecutorFunction(0, dispatcher, BackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 4);
            enabledCallback = registration;
        } else if (event == LifecycleEvent.ON_STOP) {
            // enabledCallback stays set after a stop, and the next ON_START replaces it.
            if (enabledCallback != null) {
                enabledCallback.cancel();
            }
        } else if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }
}
