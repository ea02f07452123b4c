// Stand-in for a renamed library record: a callback registered under a request code with the sink that completes it.
package unnamed;

public final class CallbackRegistration {
    public final int requestCode;
    public final RegisteredCallback callback;
    public final Cancel sink;

    public CallbackRegistration(int requestCode, RegisteredCallback callback, Cancel sink) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.sink = sink;
    }

    // The back-press dispatcher's registration of a callback (its cancellable): cancelling takes the callback off.
    public BackPressedDispatcher dispatcher;
    public ListenerBase2 backCallback;

    public CallbackRegistration(BackPressedDispatcher dispatcher, ListenerBase2 backCallback) {
        this(0, null, null);
        this.dispatcher = dispatcher;
        this.backCallback = backCallback;
    }

    public void cancel() {
        dispatcher.callbacks.remove(backCallback);
        if (dispatcher.currentCallback == backCallback) {
            backCallback.onAttach();
            dispatcher.currentCallback = null;
        }
        backCallback.cancellables.remove(this);
        if (backCallback.owner != null) {
            backCallback.owner.invoke();
        }
        backCallback.owner = null;
    }
}
