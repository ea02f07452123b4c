/*
 * Channel controller that hands logger, executor, synchronization context, subchannel creation and
 * connection requests to another controller returned by delegate(), and prints that delegate in
 * toString.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingChannel extends ChannelController
{
    @Override
    public GroupedResultBase createSubchannel(final AnimationCallback2 animationCallback2) {
        return this.delegate().createSubchannel(animationCallback2);
    }
    
    @Override
    public final ChannelEventLogger getChannelLogger() {
        return this.delegate().getChannelLogger();
    }
    
    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.delegate().getScheduledExecutorService();
    }
    
    @Override
    public final CrashTaskHolder getSynchronizationContext() {
        return this.delegate().getSynchronizationContext();
    }
    
    @Override
    public final void requestConnection() {
        this.delegate().requestConnection();
    }
    
    /**
     * Called afresh for each forwarded call, so the target may differ between calls. It must not
     * return this, or forwarding would recurse without end.
     */
    public abstract ChannelController delegate();
    
    @Override
    public final String toString() {
        final StateHolder3 helper = ObjectsHelper.toStringHelper(this);
        helper.addNode(this.delegate(), "delegate");
        return helper.toString();
    }
}
