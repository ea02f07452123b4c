// Stand-in for a messenger service's client record: the client's connection (its messenger); when the client's
// process dies, the record leaves the registry.
package unnamed;

import android.os.IBinder;

public class ClientRecord implements IBinder.DeathRecipient {
    public final ClientRegistry registry;
    public final IBinder binder;
    public final CallbackDispatcher connection;

    public ClientRecord(ClientRegistry registry, IBinder binder, CallbackDispatcher connection) {
        this.registry = registry;
        this.binder = binder;
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        registry.clients.remove(binder);
    }
}
