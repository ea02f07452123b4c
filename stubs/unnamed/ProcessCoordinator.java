// Stand-in for Jetpack DataStore's InterProcessCoordinator (renamed): what a data store's file is coordinated by,
// within this process only or across processes; it counts the file's versions.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ProcessCoordinator {
    public final Object file;
    public final boolean multiProcess;
    public final AtomicInteger version = new AtomicInteger();

    public ProcessCoordinator(Object file, boolean multiProcess) {
        this.file = file;
        this.multiProcess = multiProcess;
    }
}
