// Stand-in for the crash reporter's workers (renamed): the serial worker that writes to disk, and the common worker
// (background) that handles crashes and sends reports.
package unnamed;

public class WorkerPool {
    public final SerialWorker diskWrite = new SerialWorker();
    public final CrashTaskHolder background = new CrashTaskHolder();
}
