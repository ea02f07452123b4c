// Stand-in for the forwarding subchannel of the remote-call library: a subchannel that hands its
// work to another one, which getOptions returns.
package unnamed;

public abstract class ForwardingResultBase extends ChannelHandle {
    /** The subchannel this one forwards to. */
    public abstract GroupedResultBase getOptions();

    /** Starts the subchannel with the listener that hears its state changes. */
    public abstract void setCallback(HealthListener listener);

    /** The subchannel's attributes. */
    public abstract Resolver getSource();
}
