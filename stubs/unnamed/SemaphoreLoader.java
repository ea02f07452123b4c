// Stand-in for the loader base of Play services' sign-in screens (renamed SemaphoreLoader): started, reset and
// abandoned as its holder (LoaderInfo) becomes active or not; forceLoad loads in the background and hands the result
// to the holder. The semaphore counts the finished parts of a load that a subclass waits on.
package unnamed;

import java.util.concurrent.Semaphore;

public abstract class SemaphoreLoader {
    public LoaderInfo listener;
    public boolean started;
    public boolean reset;
    public boolean abandoned;
    public final Semaphore semaphore = new Semaphore(0);

    public abstract Object loadInBackground();

    public void forceLoad() {
        new Thread(() -> {
            Object result = loadInBackground();
            LoaderInfo holder = listener;
            if (holder != null && started && !reset) {
                holder.postValue(result);
            }
        }, "SemaphoreLoader").start();
    }
}
