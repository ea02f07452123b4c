// Stand-in for the crash reporter's set-user-id task: later reports carry the signed-in user's id (kept on the core;
// reports stay on this machine).
package unnamed;

public final class CrashUserIdTask implements Runnable {
    public final CrashCore core;
    public final String userId;

    public CrashUserIdTask(CrashCore core, String userId) {
        this.core = core;
        this.userId = userId;
    }

    @Override
    public void run() {
        core.userId = userId;
    }
}
