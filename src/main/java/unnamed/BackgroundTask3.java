// The app's background task base (shrunk name): an AsyncTask with its own cancel and execute names.
package unnamed;

import android.os.AsyncTask;

public abstract class BackgroundTask3 extends AsyncTask<Object, Object, Object> {
    public void cancel() {
        cancel(true);
    }

    public void cancelTask() {
        cancel(true);
    }

    public void executeTask(Object... params) {
        execute(params);
    }
}
