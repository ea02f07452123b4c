/*
 * Checked exception carrying an OperationStatus, using the status's description as its message and
 * the status's cause as its cause.
 */
package unnamed;

public final class StatusException extends Exception {
    public final OperationStatus error;

    public StatusException(OperationStatus operationStatus) {
        super(OperationStatus.describe(operationStatus), operationStatus.cause);
        this.error = operationStatus;
    }

    // The number of the status code (gRPC's numbering).
    public final int getStatusCode() {
        return this.error.code.ordinal();
    }
}
