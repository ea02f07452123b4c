// Stand-in for Play Core's remote call tasks: run on the connector's thread, they make the call on
// the bound service. Without a bound service a call fails with API_NOT_AVAILABLE (-9).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteTask implements Runnable {

    public final byte kind;
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object argument;
    public final Object next;

    // The request itself: ask the update service about packageName.
    public RemoteTask(UpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.kind = 1;
        this.owner = service;
        this.source = source;
        this.argument = packageName;
        this.next = null;
    }

    // Runs next once the connector is bound.
    public RemoteTask(ServiceBinder connector, TaskCompletionSource source, TaskCompletionSource result, RemoteTask next, byte kind) {
        this.kind = kind;
        this.owner = connector;
        this.source = source;
        this.argument = null;
        this.next = next;
    }

    @Override
    public void run() {
        if (owner instanceof ServiceBinder && ((ServiceBinder) owner).service != null && next != null) {
            ((RemoteTask) next).run();
            return;
        }
        source.trySetException(new InstallException(-9));
    }
}
