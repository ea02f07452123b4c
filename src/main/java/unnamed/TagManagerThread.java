/*
 * Background thread that starts itself on construction and runs queued Runnables one at a time, in
 * order. The first task that throws an Exception sets shutdown. After that, tasks are still taken
 * from the queue but are discarded.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.LinkedBlockingQueue;

/** Thread that runs queued tasks; after a task fails, later tasks are no longer run. */
public final class TagManagerThread extends Thread {

    public static TagManagerThread instance;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public final Context context;
    public final FeatureConstants logger = FeatureConstants.CAPTURE_RESULT;
    public volatile boolean shutdown = false;
    public volatile TaskDispatcher dispatcher;

    public TagManagerThread(Context context) {
        super("GAThread");

        // Only the application context is kept; a null context is stored as null.
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = null;
        }
        this.start();
    }

    @Override
    public void run() {
        while (true) {
            try {
                Runnable runnable = (Runnable) queue.take();
                if (!shutdown) {
                    runnable.run();
                }
            } catch (InterruptedException e) {
                e.toString();
                CoroutineUtils.isLoggable(4);
            } catch (Exception e) {
                // The stack trace is printed into memory so it fits in one log message.
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                PrintStream ps = new PrintStream(os);
                e.printStackTrace(ps);
                ps.flush();
                String other = new String(os.toByteArray());
                TagManagerLogger.logError("Error on Google TagManager Thread: " + other);
                TagManagerLogger.logError("Google TagManager is shutting down.");
                shutdown = true;
            }
        }
    }
}
