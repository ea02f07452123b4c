package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/**
 * Builds ey0 calls from the state of the wrapped wg4.
 */
public final class StreamCallFactory extends vt0
{
    public final wg4 channel;

    public StreamCallFactory(wg4 DependencyBundle)
    {
        channel = DependencyBundle;
    }

    @Override
    public final String getName()
    {
        return channel.b;
    }

    @Override
    public final ClientStream open(MethodDescriptor descriptor, CallSettings options)
    {
        Object callDefaults = ey0.o;
        zg4 manager = channel.d;
        Logger logger = zg4.d0;
        Executor optionsExecutor = options.b;
        // An executor in the call options takes precedence over the manager's default one.
        Executor executor = optionsExecutor == null ? manager.i : optionsExecutor;
        qb3 provider = manager.Z;
        // No scheduler is passed when manager.I is true.
        ScheduledExecutorService scheduler = manager.I ? null : ((py5) channel.d.g.b).a.d;
        jta tracker = channel.d.L;
        ey0 call = new ey0(descriptor, executor, options, provider, scheduler, tracker);
        call.n = channel.d.o;
        return call;
    }
}
