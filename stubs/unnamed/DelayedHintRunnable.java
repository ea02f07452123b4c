// Stand-in for the camera preview's "surface no longer used" listener: run once the surface can be released.
package unnamed;

public class DelayedHintRunnable implements Runnable {
    public boolean released;

    @Override
    public void run() {
        released = true;
    }
}
