package unnamed;

/**
 * The POST request that CourseUploadListener (kind 0) sends once the guest's id token task has
 * finished: a request of its owner carrying the task, answered to the listener or the error
 * listener.
 */
public class TaskResultRequest extends EmailVerifyRequest {

    public TaskResultRequest(Object owner, Object listener, Object errorListener, Object task) {
        super(owner, listener, errorListener, task);
    }
}
