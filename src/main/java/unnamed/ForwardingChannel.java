package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Every call goes to delegate(), which is looked up again on each call, so a subclass may change
 * it.
 */
public abstract class ForwardingChannel extends ChannelController
{
    @Override
    public GroupedResultBase create(final AnimationCallback2 animationCallback2) {
        return this.delegate().create(animationCallback2);
    }
    
    @Override
    public final CallExecutor getCallExecutor() {
        return this.delegate().getCallExecutor();
    }
    
    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.delegate().getScheduledExecutorService();
    }
    
    @Override
    public final CrashTaskHolder getTaskHolder() {
        return this.delegate().getTaskHolder();
    }
    
    @Override
    public final void refresh() {
        this.delegate().refresh();
    }
    
    public abstract ChannelController delegate();
    
    /**
     * Shows only the delegate, not this wrapper's own state.
     */
    @Override
    public final String toString() {
        final StateHolder3 helper = MoreObjects.toStringHelper(this);
        helper.addNode(this.delegate(), "delegate");
        return helper.toString();
    }
}
