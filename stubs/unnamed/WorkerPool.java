// Stand-in for the crash reporter's workers (renamed): the serial worker that writes to disk.
package unnamed;

public class WorkerPool {
    public final SerialWorker diskWrite = new SerialWorker();
}
