/*
 * Holds one analytics event as the output of a failed operation, and bases equality, hashing and
 * the text form on that event.
 */
package unnamed;

public final class FailureResult extends OperationResult {
    public final AnalyticsEvent outputData;

    public FailureResult(AnalyticsEvent analyticsEvent) {
        this.outputData = analyticsEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && FailureResult.class == obj.getClass()) {
                // Only another FailureResult whose event is equal matches; the identity check
                // above answers first.
                return this.outputData.equals(((FailureResult) obj).outputData);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
