// Stand-in for gRPC's Status (renamed): a code, an optional description and an optional cause.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OperationStatus {
    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    /** One status per code, indexed by the code's value. */
    public static final List STATUSES;

    static {
        List list = new ArrayList();
        for (StatusCode c : StatusCode.values()) {
            list.add(new OperationStatus(c, null, null));
        }
        STATUSES = Collections.unmodifiableList(list);
    }

    public static final OperationStatus OK = (OperationStatus) STATUSES.get(StatusCode.OK.ordinal());
    public static final OperationStatus OK_STATUS = OK;
    public static final OperationStatus DEFAULT = OK;
    public static final OperationStatus CANCELLED = (OperationStatus) STATUSES.get(StatusCode.CANCELLED.ordinal());
    public static final OperationStatus UNKNOWN = (OperationStatus) STATUSES.get(StatusCode.UNKNOWN.ordinal());
    public static final OperationStatus INTERNAL = (OperationStatus) STATUSES.get(StatusCode.INTERNAL.ordinal());
    public static final OperationStatus UNAVAILABLE = (OperationStatus) STATUSES.get(StatusCode.UNAVAILABLE.ordinal());
    /** The status given to a failed read or call when nothing more specific is known. */
    public static final OperationStatus FAILED = INTERNAL;

    public OperationStatus(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public final boolean isOk() {
        return code == StatusCode.OK;
    }

    public final boolean hasFailure() {
        return !isOk();
    }

    /**
     * This always makes a new status, whereas gRPC returns the same instance when the description
     * is unchanged.
     */
    public final OperationStatus withDescription(String newDescription) {
        return new OperationStatus(code, newDescription, cause);
    }

    public final OperationStatus withCause(Throwable newCause) {
        return new OperationStatus(code, description, newCause);
    }

    /**
     * This gives a plain RuntimeException, whereas gRPC's Status.asRuntimeException gives a
     * StatusRuntimeException that carries this status.
     */
    public final RuntimeException asRuntimeException() {
        return new RuntimeException(describe(this), cause);
    }

    public static String describe(OperationStatus status) {
        if (status.description == null) {
            return String.valueOf(status.code);
        }
        return status.code + ": " + status.description;
    }

    @Override
    public final String toString() {
        return "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }
}
