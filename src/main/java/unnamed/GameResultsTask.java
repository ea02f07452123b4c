package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Saves a finished game session (kind 7): its results and the answers given are written to the
 * progress database in the background (BackgroundTask4 kind 0), which then starts the progress
 * sync. The screen is held weakly so a slow write does not keep it alive.
 */
public final class GameResultsTask {
    public final byte kind;
    public WeakReference contextRef;
    public ArrayList results;
    public ArrayList answers;

    public GameResultsTask(byte kind) {
        this.kind = kind;
    }

    public final void process(Context context, ArrayList results, ArrayList answers) {
        this.contextRef = new WeakReference(context);
        this.results = results;
        this.answers = answers;
        new BackgroundTask4(this, (byte) 0).execute(new Void[0]);
    }
}
