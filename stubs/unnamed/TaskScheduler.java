// Stand-in for RxJava's Scheduler (renamed): runs a task on the thread or pool the scheduler stands for.
package unnamed;

public interface TaskScheduler {
    void scheduleDirect(Runnable task);
}
