// Stand-in for Play's service client task (renamed ServiceTask): a runnable whose work a subclass writes.
package unnamed;

public abstract class ServiceTask implements Runnable {
    @Override
    public void run() {
        linkBinder();
    }

    public abstract void linkBinder();
}
