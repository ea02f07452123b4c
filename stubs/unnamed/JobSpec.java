// Stand-in for the work library's description of one job (work spec): id, state, worker, input
// and output, timing, constraints, retry and quota settings. The two last constructor arguments
// are the shrunk default mask and marker: a set bit i takes the default of argument i.
package unnamed;

public final class JobSpec {
    public final String id;
    public int state;
    public final String workerClassName;
    public String inputMergerClassName;
    public AnalyticsEvent input;
    public AnalyticsEvent output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public JobConstraints constraints;
    public int runAttemptCount;
    public int backoffPolicy;
    public long backoffDelayDuration;
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    public boolean expedited;
    public int outOfQuotaPolicy;
    public int periodCount;

    public JobSpec(String id, int state, String workerClassName, String inputMergerClassName, AnalyticsEvent input,
                   AnalyticsEvent output, long initialDelay, long intervalDuration, long flexDuration,
                   JobConstraints constraints, int runAttemptCount, int backoffPolicy, long backoffDelayDuration,
                   long lastEnqueueTime, long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
                   int outOfQuotaPolicy, int periodCount, int defaultMask, int marker) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints != null ? constraints : JobConstraints.NONE;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        // Defaults of the work library: 30 s backoff, no schedule request yet.
        this.backoffDelayDuration = (defaultMask & (1 << 12)) != 0 ? 30000L : backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = (defaultMask & (1 << 15)) != 0 ? -1L : scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
    }
}
