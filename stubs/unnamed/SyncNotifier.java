// Stand-in for the listener a profile sync tells when a synced value changed (the target and its state).
package unnamed;

public interface SyncNotifier {
    void post(Object target, int state);
}
