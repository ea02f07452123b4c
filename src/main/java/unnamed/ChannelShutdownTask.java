/*
 * Runs one of three shutdown steps on the channel behind owner, chosen by kind. Kind 0 is the
 * graceful path, kind 1 the forceful path, and any other value only asks the manager to terminate
 * the channel. Both kind 0 and kind 1 reset the picker when it still holds the PENDING_SELECTOR
 * sentinel, and both notify the stream registry of a shutdown status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ChannelShutdownTask implements Runnable {

    public final byte kind;
    public final AuthorityChannel owner;

    public ChannelShutdownTask(AuthorityChannel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte type = this.kind;
        if (type == 0) {
            AuthorityChannel authorityChannel = this.owner;
            ChannelImpl channelImpl = authorityChannel.manager;
            AtomicReference atomicReference = authorityChannel.picker;
            // The graceful path acts only when the manager has no pending-listener collection;
            // otherwise it returns without changing anything.
            if (channelImpl.pendingListeners == null) {
                // The picker is cleared only if it still holds the sentinel, so any other value
                // already stored there is left in place.
                if (atomicReference.get() == ChannelImpl.PENDING_SELECTOR) {
                    atomicReference.set(null);
                }
                channelImpl.streamRegistry.onShutdown(ChannelImpl.SHUTDOWN_STATUS);
                return;
            }
            return;
        }
        if (type != 1) {
            this.owner.manager.maybeTerminateChannel();
            return;
        }
        if (this.owner.picker.get() == ChannelImpl.PENDING_SELECTOR) {
            this.owner.picker.set(null);
        }
        Collection collection = this.owner.manager.pendingListeners;
        if (collection != null) {
            // Each pending stream is cancelled with the fixed "forcefully shutdown" message and a
            // null cause.
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                ((PendingStream) it.next()).cancel("Channel is forcefully shutdown", null);
            }
        }
        KeyParts keyParts = this.owner.manager.streamRegistry;
        OperationStatus operationStatus = ChannelImpl.SHUTDOWN_NOW_STATUS;
        keyParts.onShutdown(operationStatus);
        ArrayList arrayList;
        // The stream set is copied while the registry lock is held, so the cancel calls below run
        // without the lock and the loop never walks the shared set itself.
        Object obj = keyParts.lock;
        synchronized (obj) {
            arrayList = new ArrayList((HashSet) keyParts.streams);
        }
        // Each copied stream is cancelled with SHUTDOWN_NOW_STATUS, and only after that is the
        // owning channel's delayed transport shut down with the same status.
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((ShutdownNotifiable) arrayList.get(i2)).cancel(operationStatus);
        }
        ((ChannelImpl) keyParts.owner).delayedTransport.shutdownNow(operationStatus);
    }
}
