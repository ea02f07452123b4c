// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

public class ServiceManager {
    public Object lock;

    public Object activeEntries;

    public Object enqueuedEntries;
}
