// Stand-in for gRPC's load balancer helper (LoadBalancer.Helper) as the channel implements it: subchannels, the
// channel's logger, scheduler and synchronization context, connection requests and picker updates.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ChannelController extends BalancerHelper {
    public abstract GroupedResultBase createSubchannel(AnimationCallback2 args);

    public abstract ChannelEventLogger getChannelLogger();

    public abstract ScheduledExecutorService getScheduledExecutorService();

    public abstract CrashTaskHolder getSynchronizationContext();

    public abstract void requestConnection();
}
