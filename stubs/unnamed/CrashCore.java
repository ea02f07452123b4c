// Stand-in for the crash reporter's core (Crashlytics core): the worker whose queue runs its tasks.
package unnamed;

public class CrashCore {
    public final Worker worker = new Worker();
    // The user id the reports carry (set by CrashUserIdTask).
    public volatile String userId;

    public static class Worker {
        public final Object queue = new TaskQueue();
    }
}
