/*
 * Runs one of two teardown actions chosen by type. Type 0 releases one connection reference on a
 * ServiceBinder and unbinds only when none remain; any other value treats the target as a
 * DeathWatcher and unlinks its owner's death recipient without taking the lock.
 */
package unnamed;

public final class ServiceUnbindTask extends TaskRunnable2 {
    public final byte type;
    public final Object target;

    public ServiceUnbindTask(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void execute() {
        byte taskType = this.type;
        ServiceBinder binder;
        if (taskType != 0) {
            binder = (ServiceBinder) ((DeathWatcher) this.target).owner;
            binder.logger.info("unlinkToDeath");
            binder.service.asBinder().unlinkToDeath(binder.deathRecipient, 0);
            binder.service = null;
            binder.bound = false;
            return;
        } else {
            binder = (ServiceBinder) this.target;
            synchronized (binder.lock) {
                // The count is decremented only while positive; if other calls still hold the
                // connection it stays open, and at zero it is unbound.
                if (binder.connectionCount.get() > 0) {
                    int remaining = binder.connectionCount.decrementAndGet();
                    if (remaining > 0) {
                        binder.logger.info("Leaving the connection open for other ongoing calls.");
                        return;
                    }
                }

                if (binder.service != null) {
                    binder.logger.info("Unbind from service.");
                    binder.context.unbindService(binder.serviceConnection);
                    binder.bound = false;
                    binder.service = null;
                    binder.serviceConnection = null;
                }

                // disconnect runs even when the service was already null.
                binder.disconnect();
                return;
            }
        }
    }
}
