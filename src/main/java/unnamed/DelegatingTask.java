/*
 * Wraps another TaskBase and forwards name, start, stop and attach to it. After the delegate
 * stops, a ResetRunnable2 is queued on the helper's executor. attach hands the delegate an
 * AttachWrapper built around the given events instead of the events themselves.
 */
package unnamed;

public final class DelegatingTask extends TaskBase {
    public final TaskHelper helper;
    public final TaskBase delegate;

    public DelegatingTask(TaskBase delegate, TaskHelper taskHelper) {
        this.delegate = delegate;
        helper = taskHelper;
    }

    @Override
    public final String getName() {
        return delegate.getName();
    }

    @Override
    public final void start() {
        delegate.start();
    }

    @Override
    public final void stop() {
        delegate.stop();
        // The delegate stops first; ensureStarted is then called on the executor before the reset
        // runnable is handed to it.
        final TaskHelper helper = this.helper;
        helper.executor.ensureStarted();
        helper.executor.execute(new ResetRunnable2(helper, (byte) 19));
    }

    @Override
    public final void attach(ResumableBase events) {

        AttachWrapper listener = new AttachWrapper(this, events);
        delegate.attach(listener);
    }

    @Override
    public final String toString() {
        StateHolder3 stringHelper = ObjectStrings.toStringHelper(this);
        stringHelper.addNode(delegate, "delegate");
        return stringHelper.toString();
    }
}
