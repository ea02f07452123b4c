package unnamed;

import android.content.Context;

/** When a level's audio and image steps are fetched: only with a network, and only steps not stored yet. */
public final class DownloadConditions {
    public static boolean canDownload(Context context) {
        return context != null && AppUtils.getNetworkType(context) != 0;
    }

    /** true when step of the level group's kind ("audio" or "image") is not recorded as complete. */
    public static boolean shouldDownload(byte level, int groupId, int step, Context context, String kind) {
        if (context == null) {
            return false;
        }
        if ("image".equals(kind)) {
            return ResourceStore.getImageLevelStatus(context, level, groupId, step) == 0;
        }
        return ResourceStore.getAudioLevelStatus(context, level, groupId, step) == 0;
    }
}
