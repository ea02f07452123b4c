/*
 * Completes a TaskCompletionSource with an installation token. A failure sets the exception. An
 * entry is accepted only when its b equals 4, tokenFilter.a returns false and its token c is
 * non-null.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskCallback implements InstallationStateListener {
    public final Utils tokenFilter;

    public final TaskCompletionSource taskSource;

    public TokenTaskCallback(final Utils tokenFilter, final TaskCompletionSource taskSource) {
        super();
        this.tokenFilter = tokenFilter;
        this.taskSource = taskSource;
    }

    @Override
    public final boolean onFailure(final Exception exception) {
        this.taskSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean onToken(final PersistedInstallationEntry entry) {
        if (entry.b != 4 || this.tokenFilter.a(entry)) {
            return false;
        }
        final String c = entry.c;
        if (c == null) {
            Logger2.report("Null token");
            return false;
        }
        // setResult throws if the task was already completed, unlike trySetException in onFailure.
        this.taskSource.setResult(new InstallationTokenResult(entry.e, entry.f, c));
        return true;
    }
}
