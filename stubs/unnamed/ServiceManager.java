// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

import java.util.ArrayList;

public class ServiceManager {
    public Object lock;

    public ArrayList activeEntries;

    public ArrayList enqueuedEntries;
}
