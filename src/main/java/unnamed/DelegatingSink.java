/*
 * Forwards each AttributeSource call to whatever getDelegate() returns at the moment of the call,
 * so a subclass can change the delegate between calls. onSuccess and onError are not final, so
 * subclasses can intercept them, while the other forwards are fixed. toString shows the delegate
 * under the name "delegate".
 */
package unnamed;

public abstract class DelegatingSink implements AttributeSource {
    public abstract AttributeSource getDelegate();

    @Override
    public final Resolver getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public final Options getOptions() {
        return getDelegate().getOptions();
    }

    @Override
    public final Runnable createRunnable(TaskRequest request) {
        return getDelegate().createRunnable(request);
    }

    @Override
    public void onSuccess(OperationStatus status) {
        getDelegate().onSuccess(status);
    }

    @Override
    public void onError(OperationStatus status) {
        getDelegate().onError(status);
    }

    @Override
    public final String toString() {
        StateHolder3 stringHelper = ObjectHelpers.toStringHelper(this);
        stringHelper.addNode(getDelegate(), "delegate");
        return stringHelper.toString();
    }
}
