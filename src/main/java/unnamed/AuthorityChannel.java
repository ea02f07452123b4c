/*
 * Hands out client streams for one authority, choosing how each is opened from the state held in
 * the picker reference. Until setState replaces ChannelImpl.INITIAL_PICKER, newStream queues a
 * PendingStream on the manager's executor, or fails at once after shutdown; the first setState
 * then calls reprocess on each stream in manager.pendingListeners. Once a state is set,
 * pickFromState opens directly through pendingPicker, attaches a per-method config first, or wraps
 * the call in a PickerStream on the stream executor.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthorityChannel extends ClientTransportFactory
{
    public final String authority;
    public final ChannelImpl manager;
    public final AtomicReference picker;
    public final StreamCallFactory pendingPicker;
    
    public AuthorityChannel(final ChannelImpl manager, final String authority) {
        this.manager = manager;
        // Starts at the INITIAL_PICKER sentinel, which newStream and setState compare by identity
        // to tell whether any state has been set yet.
        this.picker = new AtomicReference(ChannelImpl.INITIAL_PICKER);
        this.pendingPicker = new StreamCallFactory(this);
        Preconditions4.checkNotNull(authority, "authority");
        this.authority = authority;
    }
    
    @Override
    public final String getAuthority() {
        return this.authority;
    }
    
    @Override
    public final ClientStream newStream(final MethodDescriptor methodDescriptor, final CallOptions callOptions) {
        final ChannelImpl manager = this.manager;
        final CrashTaskHolder executor = manager.executor;
        final AtomicReference picker = this.picker;
        final Object current = picker.get();
        final PlaceholderComponent initial_PICKER = ChannelImpl.INITIAL_PICKER;
        if (current != initial_PICKER) {
            return this.pickFromState(methodDescriptor, callOptions);
        }
        // The picker is read again after this task is queued because the state may have changed
        // meanwhile; only if it is still the sentinel does the call go on to the pending path.
        executor.execute(new ChannelShutdownTask(this, (byte)2));
        if (picker.get() != initial_PICKER) {
            return this.pickFromState(methodDescriptor, callOptions);
        }
        // After shutdown, new calls get a FailingStream instead of waiting for a state.
        if (manager.shutdown.get()) {
            return new FailingStream((byte)2);
        }
        final PendingStream runnable = new PendingStream(this, CallContext.current(), methodDescriptor, callOptions);
        // The pending stream is returned at once, and a further task holding it is queued on the
        // same executor.
        executor.execute(new DelayedSetupRunnable(this, runnable, (byte)6));
        return runnable;
    }
    
    public final ClientStream pickFromState(final MethodDescriptor methodDescriptor, final CallOptions callOptions) {
        final PendingResolver pendingResolver = (PendingResolver)this.picker.get();
        final StreamCallFactory pendingPicker = this.pendingPicker;
        // A null state opens the call with its options unchanged.
        if (pendingResolver == null) {
            return pendingPicker.open(methodDescriptor, callOptions);
        }
        if (pendingResolver instanceof DelegatingValueSupplier) {
            final ServiceConfig holder = ((DelegatingValueSupplier)pendingResolver).holder;
            // Lookup falls back from the full method name in serviceMap, to the service name in
            // methodMap, to defaultConfig; a call with no entry for its full name but one for its
            // service gets the service's entry.
            MethodConfig methodConfig = (MethodConfig)holder.serviceMap.get((String)methodDescriptor.fullMethodName);
            if (methodConfig == null) {
                final String serviceName = (String)methodDescriptor.serviceName;
                methodConfig = (MethodConfig)holder.methodMap.get(serviceName);
            }
            if (methodConfig == null) {
                methodConfig = holder.defaultConfig;
            }
            return pendingPicker.open(methodDescriptor, methodConfig != null ? callOptions.withOption(MethodConfig.DEFAULT, methodConfig) : callOptions);
        }
        return new PickerStream(pendingResolver, pendingPicker, this.manager.streamExecutor, methodDescriptor, callOptions);
    }
    
    public final void setState(final PendingResolver pendingResolver) {
        final AtomicReference picker = this.picker;
        final PendingResolver pendingResolver2 = (PendingResolver)picker.get();
        picker.set(pendingResolver);
        // Only the change away from the sentinel replays pending streams; later changes just swap
        // the reference.
        if (pendingResolver2 == ChannelImpl.INITIAL_PICKER) {
            final Collection pendingStreams = this.manager.pendingListeners;
            if (pendingStreams != null) {
                for (final PendingStream pendingStream : (Collection<PendingStream>)pendingStreams) {
                    pendingStream.reprocess();
                }
            }
        }
    }
}
