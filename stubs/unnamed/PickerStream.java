// Stand-in for gRPC's ConfigSelectingClientCall (renamed): a call whose method config a config selector chooses
// before the call goes to the channel.
package unnamed;

import java.util.concurrent.Executor;

public class PickerStream extends ClientStream {
    public final PendingResolver configSelector;
    public final StreamCallFactory channel;
    public final Executor callExecutor;
    public final MethodDescriptor method;
    public final CallSettings callOptions;

    public PickerStream(PendingResolver configSelector, StreamCallFactory channel, Executor callExecutor,
            MethodDescriptor method, CallSettings callOptions) {
        this.configSelector = configSelector;
        this.channel = channel;
        this.callExecutor = callExecutor;
        this.method = method;
        this.callOptions = callOptions;
    }
}
