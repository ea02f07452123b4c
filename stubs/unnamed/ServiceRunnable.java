// Stand-in for Play Core's update service tasks: kind 2 runs its inner task once the service is bound; kind 1 asks
// the service to complete the update. Without the Play Store on this machine no update can complete, so the
// task fails with install error -9 (the update API is not available).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceRunnable implements Runnable {
    public final Object service;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final Object argument;
    public final byte kind;

    public ServiceRunnable(Object service, TaskCompletionSource source, TaskCompletionSource result, Object argument, byte kind) {
        this.service = service;
        this.source = source;
        this.result = result;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) argument).run();
            return;
        }
        result.trySetException(new InstallException(-9));
    }
}
