/*
 * Wraps another RequestFactory and post-processes each pick, with mode choosing how. Mode 0 strips
 * a HealthAwareDelegate wrapper from the picked subchannel. Any other mode strips a
 * TrackedChannelHandle wrapper and replaces the tracer factory with one built from the LoadCounter
 * stored on the picked handle and the original factory. The status, drop flag and both tags are
 * copied unchanged into each new PickOutcome.
 */
package unnamed;

public final class ModeRequestFactory extends RequestFactory {
    public final RequestFactory delegate;
    public final byte mode;

    public ModeRequestFactory(RequestFactory delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final PickOutcome pick(RequestKey key) {
        switch (this.mode) {
            case 0:
                PickOutcome outcome = this.delegate.pick(key);
                ChannelHandle handle = outcome.subchannel;
                // unwrap the health-aware wrapper so callers see the real channel
                if (handle instanceof HealthAwareDelegate) {
                    handle = ((HealthAwareDelegate)handle).delegate;
                    ChannelHandle inner = handle;
                    // A wrapper whose inner delegate is null makes checkNotNull fail here rather
                    // than yielding an outcome with no subchannel.
                    Preconditions4.checkNotNull(inner, "subchannel");
                    TracerFactory tracerFactory = outcome.tracerFactory;
                    OperationStatus status = outcome.status;
                    boolean drop = outcome.drop;
                    String primaryTag = outcome.primaryTag;
                    String secondaryTag = outcome.secondaryTag;
                    outcome = new PickOutcome(inner, tracerFactory, status, drop, primaryTag, secondaryTag);
                }

                // Outcomes whose subchannel is not a HealthAwareDelegate, including a null one,
                // pass through as the delegate returned them.
                return outcome;
            default:
                PickOutcome result = this.delegate.pick(key);
                ChannelHandle picked = result.subchannel;
                // A pick with no subchannel is returned untouched, and no counter lookup is
                // attempted.
                if (picked != null) {
                    AttributeSet attributes = picked.getAttributes();
                    AttributeKey counterKey = LoadReportingBalancer.LOAD_COUNTER_KEY;
                    // The counter is read from the handle as picked, before any unwrapping.
                    LoadCounter counter = (LoadCounter)attributes.values.get(counterKey);
                    // Example: a TrackedChannelHandle around handle H yields an outcome on H; any
                    // other handle is kept as it is.
                    ChannelHandle unwrapped = picked instanceof TrackedChannelHandle ? ((TrackedChannelHandle)picked).delegate : picked;
                    Preconditions4.checkNotNull(unwrapped, "subchannel");
                    TracerFactory originalFactory = result.tracerFactory;
                    OperationStatus status = result.status;
                    boolean drop = result.drop;
                    String primaryTag = result.primaryTag;
                    String secondaryTag = result.secondaryTag;
                    // This intermediate outcome only supplies the copied fields for the final one;
                    // its tracer factory is replaced below.
                    PickOutcome plain = new PickOutcome(unwrapped, originalFactory, status, drop, primaryTag, secondaryTag);
                    // attach a tracer that reports load to the counter of the picked channel
                    TracerFactory trackingFactory = new TracerFactory(counter, result.tracerFactory);
                    result = new PickOutcome(unwrapped, trackingFactory, plain.status, plain.drop, plain.primaryTag, plain.secondaryTag);
                }

                return result;
        }
    }
}
