/*
 * A Runnable whose type byte selects one step of a ServiceClient's registration flow. Steps are
 * chained by posting new TaskRunnable7 or ResultTask instances to the client's executor. Type 3
 * expects state 1 and type 4 expects state 2; each passes an ordered list of option numbers and
 * itself to service.register. handleResult posts a ResultTask on Status.e; otherwise type 3 posts
 * a type 2 step and other types schedule a retry. Type 2 sets state 3 and sends the queued pending
 * events, type 0 calls ServiceStarter.start and refreshes the registry in state 2, and type 1 only
 * posts a type 4 step.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskRunnable7 implements Runnable {
    public final byte type;
    public final ServiceClient owner;

    public TaskRunnable7(ServiceClient owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    public final void handleResult(StatusResult result) {
        switch (this.type) {
            case 3: {
                Status status = result.status;
                ServiceClient client = this.owner;
                // For type 3, Status.e hands the result to a ResultTask. Any other status moves on
                // to the type 2 step that sends the pending events.
                if (status == Status.e) {
                    client.executor.execute(new ResultTask(client, result, (byte) 5));
                } else {
                    client.executor.execute(new TaskRunnable7(client, (byte) 2));
                }
                return;
            }
            // Used for every type other than 3, including the type 4 step.
            default: {
                if (result.status == Status.e) {
                    CoroutineUtils.trace(2);
                    Executor executor = this.owner.executor;
                    ServiceClient client = this.owner;
                    executor.execute(new ResultTask(client, result, (byte) 5));
                    return;
                }
                // If randomBetween stays within its bounds of 10 minutes and 24 hours, adding one
                // hour puts the retry between 70 minutes and 25 hours away.
                ServiceClient.scheduleRetry(this.owner, this.owner.store.randomBetween(600000L, 86400000L) + 3600000L);
                return;
            }
        }
    }


    @Override
    public void run() {
        boolean z = false;
        switch (this.type) {
            case 0: {
                ServiceClient client = this.owner;
                // Does nothing unless the client is in state 2.
                if (client.state == 2) {
                    ServiceStarter.start(client.config.handle);
                    ServiceRegistry registry = ServiceRegistry.instance;
                    // Creates and stores the shared ServiceRegistry the first time it is needed.
                    if (registry == null) {
                        registry = new ServiceRegistry();
                        ServiceRegistry.instance = registry;
                    }
                    registry.refresh();
                    return;
                }
                return;
            }
            case 1: {
                ServiceClient client = this.owner;
                // Does no work itself; it only queues the type 4 step on the client's executor.
                client.executor.execute(new TaskRunnable7(client, (byte) 4));
                return;
            }
            case 2: {
                ServiceClient client = this.owner;
                // The state becomes 3 before the events are sent, and pendingEvents is cleared
                // afterwards, so a second run finds nothing to send.
                client.state = 3;
                CoroutineUtils.trace(5);
                ArrayList arrayList = client.pendingEvents;
                if (arrayList != null) {
                    int size = arrayList.size();
                    int i = 0;
                    // The size is read once before the loop. Each event with shouldLog set goes to
                    // measurementProxy.logEvent under origin "app" with its timestamp, and the
                    // others are skipped.
                    while (i < size) {
                        PendingEvent event = (PendingEvent) arrayList.get(i);
                        i++;
                        if (event.shouldLog) {
                            try {
                                this.owner.measurementProxy.logEvent("app", event.name, event.params, event.timestamp.getTime());
                                CoroutineUtils.trace(2);
                            } catch (RemoteException e) {
                                // A RemoteException on one event is logged, and the loop carries
                                // on with the next event.
                                SeiUtil.logError("Error logging event with measurement proxy:", e, this.owner.tag);
                            }
                        } else {
                            CoroutineUtils.trace(2);
                        }
                    }
                    this.owner.pendingEvents = null;
                    return;
                }
                return;
            }
            case 3: {
                ServiceClient client = this.owner;
                byte state = client.state;
                // z is true only in state 1, and that is what checkState is given.
                if (state == 1) {
                    z = true;
                }
                Preconditions3.checkState(z);
                ArrayList arrayList2 = new ArrayList();
                // forbidden is worked out again on every run: it is true when the stored
                // FORBIDDEN_COUNT, clamped at 0, is above 0.
                client.forbidden = false;
                RegistrationState registration = RegistrationState.getInstance();
                // The full option list is sent unless the registration is already in status 2 for
                // this client's key, in which case only option 0 is sent.
                if (registration.status != 2 || !registration.currentKey.equals(client.key)) {
                    boolean z3 = Math.max(0L, client.store.getPreferences().getLong("FORBIDDEN_COUNT", 0L)) > 0L;
                    client.forbidden = z3;
                    // The first two entries swap places with forbidden: [0, 1, 2] normally and [1,
                    // 0, 2] when forbidden.
                    if (!z3) {
                        arrayList2.add(0);
                        arrayList2.add(1);
                    } else {
                        arrayList2.add(1);
                        arrayList2.add(0);
                    }
                    arrayList2.add(2);
                } else {
                    arrayList2.add(0);
                }
                client.service.register(client.key, client.metadata, client.data, arrayList2, this, client.store);
                return;
            }
            default: {
                ServiceClient client = this.owner;
                if (client.state == 2) {
                    z = true;
                }
                Preconditions3.checkState(z);
                RegistrationState registration = RegistrationState.getInstance();
                // Registers again with option 0 alone unless the registration is already in status
                // 2 for this key, in which case nothing happens.
                if (registration.status != 2 || !registration.currentKey.equals(client.key)) {
                    CoroutineUtils.trace(2);
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add(0);
                    client.service.register(client.key, client.metadata, client.data, arrayList3, this, client.store);
                    return;
                }
                return;
            }
        }
    }
}
