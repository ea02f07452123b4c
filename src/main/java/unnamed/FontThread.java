/*
 * Thread named "fonts-androidx" that lowers its own OS priority to background when it starts, then
 * runs the given Runnable.
 */
package unnamed;

public final class FontThread extends Thread {
    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    public final byte priority;

    @Override
    public final void run() {
        byte priority = this.priority;
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
