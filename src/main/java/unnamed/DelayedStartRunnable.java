package unnamed;

import com.norvotix.utils.InAppNotificationService;

/**
 * Runs a delayed start. Kind 0: the in-app notification service, once its start delay is over,
 * starts its worker thread, which queues the current course's in-app notifications.
 */
public final class DelayedStartRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedStartRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            final InAppNotificationService service = (InAppNotificationService) target;
            service.pendingTask = null;
            if (service.workerThread != null && service.workerThread.isAlive()) {
                return;
            }
            service.workerThread = new Thread(() -> InAppNotifier.scheduleCourseNotifications(service, AppUtils.getCurrentCourseCode(service)));
            service.workerThread.start();
        }
    }
}
