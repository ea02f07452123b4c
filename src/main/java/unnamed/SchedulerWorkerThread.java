/*
 * Worker thread that drains a shared task queue for a ServiceClient and must hold one of that
 * client's threadLimiter permits while it runs. run() first acquires the permit, then polls tasks,
 * lowering its priority for tasks that are not urgent. When the queue is empty it waits on
 * waitLock for up to 30 seconds and exits if the queue is still empty. terminate() releases the
 * permit, wakes waiters on the client lock and clears whichever client slot, worker or network,
 * points at this thread. The terminated flag makes repeated calls do nothing.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;

/**
 * A thread managed by the scheduler thread pool.
 */
public final class SchedulerWorkerThread extends Thread {
    public final BlockingQueue taskQueue;
    public final ServiceClient owner;
    /**
     * Read and written under the owner's lock, and set once, so the permit is released only a
     * single time.
     */
    public boolean terminated;
    public final Object waitLock;

    public SchedulerWorkerThread(ServiceClient captureClient, String threadName, BlockingQueue blockingQueue) {
        this.terminated = false;
        this.owner = captureClient;
        NullChecks.checkNotNull(blockingQueue);
        this.waitLock = new Object();
        this.taskQueue = blockingQueue;
        setName(threadName);
    }

    public final void terminate() {
        ServiceClient captureClient = this.owner;
        Object lock = captureClient.lock;
        synchronized (lock) {
            // run() can call terminate() twice, at the idle exit and again in its finally block.
            // The second call finds terminated set and does nothing.
            if (!this.terminated) {
                captureClient.threadLimiter.release();
                lock = captureClient.lock;
                lock.notifyAll();
                if (this == captureClient.workerThread) {
                    captureClient.workerThread = null;
                } else if (this == captureClient.networkThread) {
                    captureClient.networkThread = null;
                } else {
                    captureClient.getLog().error.log("Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // An interruption while waiting for a permit is logged and the acquire is retried, so
        // tasks never run without a permit.
        while (!acquired) {
            try {
                this.owner.threadLimiter.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                this.owner.getLog().warn.log(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            // The priority at start is reused for urgent tasks. Other tasks run at 10, Android's
            // background priority.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                Queue queue = this.taskQueue;
                PrioritizedTask task = (PrioritizedTask) queue.poll();
                if (task != null) {
                    int priority;
                    if (task.isUrgent) {
                        priority = threadPriority;
                    } else {
                        priority = 10;
                    }
                    // Reset before each task, since the previous task may have run at the other
                    // level.
                    android.os.Process.setThreadPriority(priority);
                    task.run();
                } else {
                    Object lock = this.waitLock;
                    synchronized (lock) {
                        // Rechecked under waitLock so that a task enqueued after the poll does not
                        // wait out a 30-second sleep.
                        if (this.taskQueue.peek() == null) {
                            this.owner.getClass();
                            try {
                                lock.wait(30000);
                            } catch (InterruptedException e) {
                                this.owner.getLog().warn.log(e, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    Object ownerLock = this.owner.lock;
                    synchronized (ownerLock) {
                        // Final emptiness check, made while holding the owner's lock that
                        // terminate() also takes. A non-empty queue sends the loop back to polling
                        // instead of exiting.
                        if (this.taskQueue.peek() == null) {
                            terminate();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit and the client slot are released on
            // every exit.
            terminate();
        }
    }
}
