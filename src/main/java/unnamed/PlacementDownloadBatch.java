package unnamed;

import android.content.Context;

import java.util.ArrayList;

// The onboarding's batch of placement files (iterations, sounds, images, databases), each with its step callback.
// The files come from the app's content server, which this build has no address for: started, the batch fails at
// once and its finish handler is told so (like ResourceDownloader's requests).
public final class PlacementDownloadBatch {
    public final Context context;
    public final Object config;
    public final ArrayList<String> paths = new ArrayList<>();
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public PlacementDownloadBatch(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    public void add(Context context, String path, int priority, Object callback) {
        paths.add(path);
        callbacks.add(callback);
    }

    public void start(DownloadFinishHandler handler) {
        handler.onFinished(false);
    }
}
