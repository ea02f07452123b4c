// Stand-in for gRPC's ManagedChannelImpl.SubchannelImpl (renamed): a subchannel made from the load balancer's
// creation arguments (its address groups and attributes). This build opens no connection: starting it only records
// the state listener, and it never leaves IDLE.
package unnamed;

import java.util.List;

public class ManagedSubchannel extends GroupedResultBase {
    public final ChannelImpl channel;
    public final AnimationCallback2 args;
    public List groups;
    public HealthListener listener;
    public boolean started;
    public boolean shutdown;

    public ManagedSubchannel(ChannelImpl channel, AnimationCallback2 args) {
        this.channel = channel;
        this.args = args;
        this.groups = (List) args.arg0;
    }

    @Override
    public List getGroups() {
        return groups;
    }

    @Override
    public Resolver getSource() {
        return (Resolver) args.arg1;
    }

    // This subchannel carries no options of its own.
    @Override
    public Options getOptions() {
        throw new UnsupportedOperationException("Subchannel has no options");
    }

    @Override
    public Object getValue() {
        return channel;
    }

    // Shuts the subchannel down.
    @Override
    public void reset() {
        shutdown = true;
    }

    @Override
    public void setCallback(HealthListener callback) {
        listener = callback;
    }

    @Override
    public void setGroups(List list) {
        groups = list;
    }

    @Override
    public void start() {
        Preconditions4.checkState("already started", !started);
        Preconditions4.checkState("already shutdown", !shutdown);
        started = true;
    }
}
