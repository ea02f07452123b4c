/*
 * Finishes a service connection once its binder arrives. It turns the binder into the client's
 * interface and registers the client's death callback on it. It then sets client.g to false, runs
 * every task queued in client.d in order, and empties the queue.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderConnectTask extends ServiceTask
{
    public final IBinder binder;
    public final ConnectionHolder holder;

    public BinderConnectTask(ConnectionHolder holder, IBinder binder)
    {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void linkBinder()
    {
        ServiceClient client = (ServiceClient) holder.b;
        IBinderConverter converter = client.i;
        ArrayList pendingTasks = client.d;
        client.n = (IInterface) converter.asInterface(binder);
        ServiceLogger transportLogger = client.b;
        transportLogger.c("linkToDeath");
        try
        {
            client.n.asBinder().linkToDeath(client.k, 0);
        }
        catch (RemoteException re)
        {
            // A failed linkToDeath is only logged, so the interface stays set and the queued tasks
            // still run.
            transportLogger.b(re, "linkToDeath failed");
        }
        client.g = false;
        for (int i = 0, len = pendingTasks.size(); i < len; i++)
            ((Runnable) pendingTasks.get(i)).run();

        // The queue is cleared only after all tasks have run, so a task that throws leaves the
        // whole queue in place.
        pendingTasks.clear();
    }
}
