/*
 * Creates threads through a delegate factory and maps a task priority onto a Java thread priority
 * from 1 to 10.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

    public final DelegateThreadFactory delegate;
    public final int priority;

    public PriorityThreadFactory(int priority, DelegateThreadFactory delegate) {
        this.priority = priority;
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable r) {
        int taskPriority = this.priority;
        // If no threshold is reached, the thread gets priority 10.
        int threadPriority = 10;
        // The thread priority is one more than the index of the first threshold the task priority reaches
        for (int index = 0; index < 10; index++) {
            if (taskPriority >= ThreadPriorities.thresholds[index]) {
                threadPriority = index + 1;
                break;
            }
        }
        // The runnable is wrapped together with its task priority before the delegate builds the
        // thread, and the thread priority is set after.
        TaskRunnable3 purgeableRunnable = new TaskRunnable3(taskPriority, r);
        Thread newThread = this.delegate.newThread(purgeableRunnable);
        newThread.setPriority(threadPriority);
        return newThread;
    }
}
