package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The end-of-game ad videos known for the current language ("<language>/<id>.mp4" paths under the
 * app's VideoADS folder, read from videos.json), one per app, and the listeners told when they
 * change (ExamListener registers the current one).
 */
public final class VideoAdsManager {
    private static VideoAdsManager instance;

    public final WeakReference<Context> contextRef;
    public final ArrayList<AdListener> listeners = new ArrayList<>();
    public ArrayList ads = new ArrayList();

    private VideoAdsManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static VideoAdsManager getInstance(Context context) {
        return getInstance(context, true);
    }

    // create makes the manager when there is none yet; without it the answer may be null.
    public static synchronized VideoAdsManager getInstance(Context context, boolean create) {
        if (instance == null && create) {
            instance = new VideoAdsManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    public void setAds(ArrayList ads) {
        this.ads = ads;
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.onAdsReady(ads);
        }
    }
}
