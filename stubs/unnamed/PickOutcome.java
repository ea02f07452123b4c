// Stand-in for gRPC's load-balancer PickResult (renamed): the chosen subchannel, or an error/drop status.
package unnamed;

public final class PickOutcome {
    /** No subchannel and an OK status: the call waits for the next picker. */
    public static final PickOutcome EMPTY = new PickOutcome(null, null, OperationStatus.OK, false, null, null);

    public final ChannelHandle subchannel;
    public final TracerFactory tracerFactory;
    public final OperationStatus status;
    public final boolean drop;
    public final String primaryTag;
    public final String secondaryTag;

    // A failed pick: the call fails with the (non-OK) status.
    public static PickOutcome withError(OperationStatus error) {
        return new PickOutcome(null, error, false);
    }

    public static PickOutcome fromOperationStatus(OperationStatus error) {
        return withError(error);
    }

    // No subchannel yet (the call waits for the next picker), with the reason as the status's description.
    public static PickOutcome withDescription(String description) {
        return new PickOutcome(null, OperationStatus.OK.withDescription(description), false);
    }

    public static PickOutcome withMessage(String message) {
        return withDescription(message);
    }

    public PickOutcome(ChannelHandle subchannel, OperationStatus status, boolean drop) {
        this(subchannel, null, status, drop, null, null);
    }

    public PickOutcome(ChannelHandle subchannel, TracerFactory tracerFactory, OperationStatus status, boolean drop,
            String primaryTag, String secondaryTag) {
        this.subchannel = subchannel;
        this.tracerFactory = tracerFactory;
        this.status = status;
        this.drop = drop;
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
    }
}
