/*
 * Cancellation exception that records which job was cancelled. Two instances are equal when their
 * message, job and cause match, and a null job counts as NoJob.INSTANCE in equals, hashCode and
 * toString. No stack trace is captured, which keeps creating one cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * transient, so default Java serialization leaves the job out.
     */
    public final transient AsyncJob job;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancellationException) {
            JobCancellationException other = (JobCancellationException) obj;
            if (ObjectEquality.equal(other.getMessage(), getMessage())) {
                AsyncJob otherJob = other.job;
                AsyncJob ownJob = this.job;
                if (otherJob == null) {
                    otherJob = NoJob.INSTANCE;
                }
                if (ownJob == null) {
                    ownJob = NoJob.INSTANCE;
                }
                if (ObjectEquality.equal(otherJob, ownJob) && ObjectEquality.equal(other.getCause(), getCause())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // The stack is set to empty and no capture happens, so getStackTrace returns an empty
        // array.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String message = getMessage();
        // Calls hashCode on the message directly, so the message must not be null here.
        int hash = message.hashCode() * 31;
        AsyncJob job = this.job;
        if (job == null) {
            job = NoJob.INSTANCE;
        }
        hash = (hash + (job != null ? job.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        return hash + (cause != null ? cause.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String obj = super.toString();
        AsyncJob bbeVar = this.job;
        if (bbeVar == null) {
            bbeVar = NoJob.INSTANCE;
        }
        return obj + "; job=" + bbeVar;
    }

    public JobCancellationException(String str, Throwable th, AsyncJob bbeVar) {
        super(str);
        this.job = bbeVar;
        // The cause is attached only when non-null, because initCause can be called once.
        if (th != null) {
            initCause(th);
        }
    }
}
