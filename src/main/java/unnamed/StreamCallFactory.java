/*
 * Adapts an AuthorityChannel to a Channel: getName reports the wrapped channel's authority, and
 * open builds a ClientCallImpl from the channel manager's executor, transport provider, scheduler
 * and call tracer, then gives it the manager's decompressor registry.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/**
 * Builds ClientCallImpl calls from the state of the wrapped AuthorityChannel.
 */
public final class StreamCallFactory extends Channel
{
    public final AuthorityChannel channel;

    public StreamCallFactory(AuthorityChannel DependencyBundle)
    {
        channel = DependencyBundle;
    }

    @Override
    public final String getName()
    {
        return channel.authority;
    }

    @Override
    public final ClientStream open(MethodDescriptor descriptor, CallSettings options)
    {
        Object callDefaults = ClientCallImpl.log;
        ChannelImpl manager = channel.manager;
        Logger logger = ChannelImpl.logger;
        Executor optionsExecutor = options.executor;
        // A per-call executor from the options wins; only when it is null does the manager's
        // stream executor run the call.
        Executor executor = optionsExecutor == null ? manager.streamExecutor : optionsExecutor;
        ClientStreamProvider provider = manager.transportProvider;
        // No scheduler is passed once the channel is terminated.
        ScheduledExecutorService scheduler = manager.terminated ? null : manager.scheduledExecutor;
        jta tracker = channel.manager.callTracer;
        ClientCallImpl call = new ClientCallImpl(descriptor, executor, options, provider, scheduler, tracker);
        // Each call gets the manager's decompressor registry, set on the field after construction.
        call.decompressorRegistry = channel.manager.decompressorRegistry;
        return call;
    }
}
