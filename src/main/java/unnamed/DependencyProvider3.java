/*
 * Resolves one dependency from a ComponentContainer, with the byte kind fixed at construction
 * choosing which container provider get reads. Each call asks that provider again and casts its
 * value to the expected type. The value then passes through Checks.requireNonNull before it is
 * returned, so any caching comes from the provider, not from this class.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.Executor;

public final class DependencyProvider3 implements Supplier2
{
    /**
     * Kinds 0 to 14 each map to one container provider, and any other value, including negatives,
     * returns fieldPair. The mapping is positional, so renumbering a case changes which dependency
     * callers receive.
     */
    public final byte kind;
    public final ComponentContainer container;
    
    public DependencyProvider3(final ComponentContainer container, final byte kind) {
        super();
        this.kind = kind;
        this.container = container;
    }
    
    @Override
    public final Object get() {
        final byte kind = this.kind;
        final ComponentContainer container = this.container;
        switch (kind) {
            case 14: {
                // A value that is not a ClockSource fails here with a ClassCastException, and the
                // same holds for every cast below.
                final ClockSource value = (ClockSource) container.clockSource.get();
                Checks.requireNonNull(value);
                return value;
            }
            case 13: {
                final NetworkMonitor value2 = (NetworkMonitor) container.networkMonitor.get();
                Checks.requireNonNull(value2);
                return value2;
            }
            case 12: {
                final LocaleProvider value3 = (LocaleProvider) container.localeProvider.get();
                Checks.requireNonNull(value3);
                return value3;
            }
            case 11: {
                final ConnectableSubscriber value4 = (ConnectableSubscriber) container.subscriber2.get();
                Checks.requireNonNull(value4);
                return value4;
            }
            // Kinds 10 and 4 both yield an Executor, and kinds 11 and 2 both yield a
            // ConnectableSubscriber, but they read different container fields (ioExecutor versus
            // backgroundExecutor, subscriber2 versus subscriber). Only the kind keeps them apart.
            case 10: {
                final Executor value5 = (Executor) container.ioExecutor.get();
                Checks.requireNonNull(value5);
                return value5;
            }
            case 9: {
                final PipelineBuilder value6 = (PipelineBuilder) container.pipelineBuilder.get();
                Checks.requireNonNull(value6);
                return value6;
            }
            case 8: {
                final ClientTransportFactory value7 = (ClientTransportFactory) container.transport.get();
                Checks.requireNonNull(value7);
                return value7;
            }
            case 7: {
                final ValueHolder3 value8 = (ValueHolder3) container.valueHolder.get();
                Checks.requireNonNull(value8);
                return value8;
            }
            case 6: {
                final Prefetcher value9 = (Prefetcher) container.prefetcher.get();
                Checks.requireNonNull(value9);
                return value9;
            }
            case 5: {
                final CampaignManager value10 = (CampaignManager) container.campaignManager.get();
                Checks.requireNonNull(value10);
                return value10;
            }
            case 4: {
                final Executor value11 = (Executor) container.backgroundExecutor.get();
                Checks.requireNonNull(value11);
                return value11;
            }
            case 3: {
                final Application value12 = (Application) container.application.get();
                Checks.requireNonNull(value12);
                return value12;
            }
            case 2: {
                final ConnectableSubscriber value13 = (ConnectableSubscriber) container.subscriber.get();
                Checks.requireNonNull(value13);
                return value13;
            }
            case 1: {
                final SessionInitializer value14 = (SessionInitializer) container.sessionInit.get();
                Checks.requireNonNull(value14);
                return value14;
            }
            case 0: {
                final EventTracker value15 = (EventTracker) container.tracker.get();
                Checks.requireNonNull(value15);
                return value15;
            }
            // Fallback for every kind outside 0 to 14, so a mistyped kind returns the fieldPair
            // value instead of failing.
            default: {
                final FieldPair2 value16 = (FieldPair2) container.fieldPair.get();
                Checks.requireNonNull(value16);
                return value16;
            }
        }
    }
}
