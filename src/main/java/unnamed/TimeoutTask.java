/*
 * When run, it passes its context to CoroutineDebug.checkContext and then completes with a ue7
 * that carries itself and a message such as "Timed out waiting for 500 ms". describe adds the
 * timeout, e.g. "(timeMillis=500)".
 */
package unnamed;

public final class TimeoutTask extends ResumableFrame implements Runnable {
    public final long timeoutMillis;

    public TimeoutTask(long timeoutMillis, Continuation2 continuation2) {
        super(continuation2, continuation2.getContext());
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final String describe() {
        return super.describe() + "(timeMillis=" + this.timeoutMillis + ')';
    }

    @Override
    public final void run() {
        CoroutineDebug.checkContext(context);
        StringBuilder message = new StringBuilder().append("Timed out waiting for ").append(this.timeoutMillis).append(" ms");
        ue7 timeoutException = new ue7(message.toString(), this);
        finishWith(timeoutException);
    }
}
