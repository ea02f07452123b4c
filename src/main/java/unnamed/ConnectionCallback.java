/*
 * Receives the result of a connection attempt for a BillingHelper. A failure is passed to the
 * EmojiProcessor held in pendingRequests. A success stores the client, builds a new
 * serviceConnection from it and the processor's g and i fields, then sets the processor's state to
 * 1 and posts its waiting listeners.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

public final class ConnectionCallback extends IndexChecks
{
    public final BillingHelper state;

    public ConnectionCallback(BillingHelper item)
    {
        this.state = item;
    }

    @Override
    public final void onFailure(Throwable failure)
    {
        ((EmojiProcessor) this.state.pendingRequests).d(failure);
    }

    @Override
    public final void onSuccess(SyncCoordinator client)
    {
        BillingHelper bh = this.state;
        bh.lock = client;

        bh.serviceConnection =
                new AnimationCallback2(
                        (SyncCoordinator) bh.lock,
                        ((EmojiProcessor) bh.pendingRequests).g,
                        ((EmojiProcessor) bh.pendingRequests).i,
                        Build.VERSION.SDK_INT >= 34 ? Api34Provider.a() : xia.a());

        EmojiProcessor initStateMonitor = ((EmojiProcessor) bh.pendingRequests);

        // Setting c to 1 and copying then clearing b happen together under the write lock. The
        // copied listeners are posted through d only after the lock is released.
        List pendingListeners = new ArrayList();
        ((ReadWriteLock) initStateMonitor.a).writeLock().lock();

        try
        {
            initStateMonitor.c = 1;
            pendingListeners.addAll(initStateMonitor.b);
            initStateMonitor.b.clear();
        }
        finally
        {
            ((ReadWriteLock) initStateMonitor.a).writeLock().unlock();
        }
        initStateMonitor.d.post(
                new CallbackDispatcher(pendingListeners, initStateMonitor.c, null));
    }
}
