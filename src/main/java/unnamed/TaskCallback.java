package unnamed;

/**
 * Builds the runnable for a request and receives its outcome status.
 */
public interface TaskCallback extends ScopedFactory {

    /**
     * Creates a task for the given request.
     *
     * @param request request object to process
     */
    Runnable createRunnable(TaskRequest request);

    void onError(OperationStatus error);

    void onSuccess(OperationStatus error);


}
