/*
 * Load-balancer helper tied to one ChannelImpl: it hands out the channel's logger, scheduler and
 * synchronization context, creates subchannels, and forwards picker and state updates. Each call
 * that changes state must run inside the channel's synchronization context and fails otherwise.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ManagedChannelHelper extends ChannelController {
    public LoadBalancer picker;
    public final ChannelImpl manager;

    public ManagedChannelHelper(ChannelImpl managedChannelImpl) {
        this.manager = managedChannelImpl;
    }

    @Override
    public final GroupedResultBase createSubchannel(AnimationCallback2 animationCallback2) {
        ChannelImpl channelImpl = manager;
        channelImpl.syncContext.throwIfNotInThisContext();
        // New subchannels are refused once the channel has begun terminating.
        Preconditions4.checkState("Channel is being terminated", !channelImpl.terminating);
        return new ManagedSubchannel(channelImpl, animationCallback2);
    }

    @Override
    public final ChannelEventLogger getChannelLogger() {
        return manager.channelLogger;
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return manager.scheduledExecutor;
    }

    @Override
    public final CrashTaskHolder getSynchronizationContext() {
        return manager.syncContext;
    }

    @Override
    public final void requestConnection() {
        ChannelImpl channelImpl = manager;
        CrashTaskHolder syncContext = channelImpl.syncContext;
        syncContext.throwIfNotInThisContext();
        syncContext.execute(new DispatchTask4(this, (byte) 1));
    }

    @Override
    public final void updateBalancingState(ConnectivityState connectivityState, RequestFactory requestFactory) {
        ChannelImpl channelImpl = manager;
        channelImpl.syncContext.throwIfNotInThisContext();
        Preconditions4.checkNotNull(connectivityState, "newState");
        Preconditions4.checkNotNull(requestFactory, "newPicker");
        // Updates from a helper that is no longer the channel's current lbHelper, or that arrive
        // while balancing is suspended, are dropped without error, so a replaced balancer cannot
        // overwrite the active picker.
        if (this == manager.lbHelper && !manager.balancingSuspended) {
            manager.delayedTransport.updatePicker(requestFactory);
            // The new picker is installed even for SHUTDOWN, but that state is neither logged nor
            // entered.
            if (connectivityState != ConnectivityState.SHUTDOWN) {
                manager.channelLogger.log(2, "Entering {0} state with picker: {1}", connectivityState, requestFactory);
                manager.stateManager.gotoState(connectivityState);
            }
        }
    }
}
