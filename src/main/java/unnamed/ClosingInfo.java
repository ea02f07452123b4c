/*
 * Holds why and when something closed, with an optional error code and exception, all in final
 * fields. The timestamp is read from the elapsed-realtime clock inside the constructor rather than
 * passed in, so it ignores wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

public final class ClosingInfo {
    public final CloseReason reason;
    public final long closingTimestampNanos;
    public final ErrorCode errorCode;
    public final Throwable exception;

    /**
     * Only bits 4 and 8 of flags are read: flags 12 clears both the error code and the exception,
     * while flags 4 keeps the exception.
     */
    public ClosingInfo(
            CloseReason reason,
            ErrorCode errorCode,
            Exception exception,
            int flags
    ) {
        long elapsedRealtimeNs = SystemClock.elapsedRealtimeNanos();
        // bits 4 and 8 drop the error code and the exception
        if ((flags & 4) != 0) {
            errorCode = null;
        }
        if ((flags & 8) != 0) {
            exception = null;
        }
        this.reason = reason;
        this.closingTimestampNanos = elapsedRealtimeNs;
        this.errorCode = errorCode;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClosingInfo) {
                ClosingInfo that = (ClosingInfo) other;
                // The reason is compared by reference and the rest by value, so two separately
                // built instances match only if their constructors read the same clock value.
                if (this.reason == that.reason && this.closingTimestampNanos == that.closingTimestampNanos && ObjectEquality.areEqual(this.errorCode, that.errorCode) && ObjectEquality.areEqual(this.exception, that.exception)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31. A null error code or exception adds 0, and an error code
        // adds its integer value, so value 7 adds 7 before the last multiply.
        int hash = Analytics.addLongHash(this.reason.hashCode() * 31, 31, this.closingTimestampNanos);
        ErrorCode errorCode = this.errorCode;
        int result = (hash + (errorCode == null ? 0 : Integer.hashCode(errorCode.value))) * 31;
        Throwable th = this.exception;
        return result + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The timestamp is printed wrapped, so 5000 appears as TimestampNs(value=5000).
        String timestampNs = "TimestampNs(value=" + this.closingTimestampNanos + ")";
        return "ClosingInfo(reason=" + this.reason + ", closingTimestamp=" + timestampNs + ", errorCode=" + this.errorCode + ", exception=" + this.exception + ")";
    }
}
