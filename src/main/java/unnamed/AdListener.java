package unnamed;

import java.util.ArrayList;

/** Told by VideoAdsManager when the end-of-game ad videos of the current language are known. */
public interface AdListener {
    void onAdsReady(ArrayList ads);
}
