// Stand-in for the Play services task that a connection callback posts to its handler (kind 4 of a merged runnable):
// delivers the binding result to the callback manager of the descriptor's key.
package unnamed;

public final class BindingResultTask implements Runnable {
    public final MethodDescriptor descriptor;
    public final ConnectionResult result;
    public final byte kind;

    public BindingResultTask(MethodDescriptor descriptor, ConnectionResult result, byte kind) {
        this.descriptor = descriptor;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        descriptor.notifyListener(result);
    }
}
