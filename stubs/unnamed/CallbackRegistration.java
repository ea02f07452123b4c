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
}
