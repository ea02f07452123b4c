/*
 * Channel result marking closure with an optional cause; two instances are equal when their causes
 * are equal, including both null.
 */
package unnamed;

public final class ClosedResult extends ChannelResult {

    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ClosedResult
                && ObjectEquality.areEqual(this.cause, ((ClosedResult) o).cause);
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        // A null cause hashes to 0, consistent with equals.
        return (cause != null) ? cause.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
