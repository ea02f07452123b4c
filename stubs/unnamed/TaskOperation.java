// Stand-in for Play services' task API call base (renamed TaskOperation): a status callback that also names the
// features that the call needs from the service and whether missing ones are resolved for it.
package unnamed;

public abstract class TaskOperation extends StatusCallback {
    public TaskOperation(int kind) {
        super(kind);
    }

    public abstract ApiFeature[] getFeatures(ApiCallbackManager manager);

    public abstract boolean shouldAutoResolve(ApiCallbackManager manager);

    public abstract int getDelimiter(ApiCallbackManager manager);
}
