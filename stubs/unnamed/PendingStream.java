// Stand-in for gRPC's ManagedChannelImpl.PendingCall (renamed): a call made before the channel had its first picker;
// it waits in the channel's pending set until the picker arrives (reprocess), or is cancelled.
package unnamed;

public class PendingStream extends ClientStream implements Cancellable {
    public final AuthorityChannel channel;
    public final CallContext context;
    public final MethodDescriptor method;
    public final CallOptions callOptions;
    // the call the picker gave once it arrived
    public ClientStream realStream;
    public String cancelMessage;
    public Throwable cancelCause;

    public PendingStream(AuthorityChannel channel, CallContext context, MethodDescriptor method, CallOptions callOptions) {
        this.channel = channel;
        this.context = context;
        this.method = method;
        this.callOptions = callOptions;
    }

    // The picker is there: the call is placed through it.
    public void reprocess() {
        if (cancelMessage == null) {
            realStream = channel.pickFromState(method, callOptions);
        }
    }

    // The channel no longer waits for a picker when the call is queued: it is placed at once.
    @Override
    public void notifyClosed() {
        reprocess();
    }

    public void cancel(String message, Throwable cause) {
        cancelMessage = message;
        cancelCause = cause;
    }
}
