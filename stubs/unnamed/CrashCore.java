// Stand-in for the crash reporter's core (Crashlytics core): the worker whose queue runs its tasks.
package unnamed;

public class CrashCore {
    public final Worker worker = new Worker();

    public static class Worker {
        public final Object queue = new TaskQueue();
    }
}
