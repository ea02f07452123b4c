package unnamed;

public final class StatusException extends Exception {
    public final OperationStatus error;

    public StatusException(OperationStatus operationStatus) {
        super(OperationStatus.describe(operationStatus), operationStatus.cause);
        this.error = operationStatus;
    }
}
