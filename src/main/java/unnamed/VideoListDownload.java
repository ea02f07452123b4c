package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The ad videos' list (videos.json) arriving as a signed download address (ExamListener.refreshVideoAds, kind 2):
 * the list is saved in the app's VideoADS folder with the time of download, and the manager gets the videos of the
 * selected language (those of 16 when it has none). A failed download leaves the stored list as it was.
 */
public final class VideoListDownload implements StringConsumer {
    public final VideoAdsManager manager;
    public final byte kind;

    public VideoListDownload(VideoAdsManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(String url) {
        Context context = manager.contextRef.get();
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            File folder = new File(context.getFilesDir(), "VideoADS");
            folder.mkdirs();
            File temp = new File(folder, "videos.json.tmp");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                temp.delete();
                return;
            }
            if (!temp.renameTo(new File(folder, "videos.json"))) {
                temp.delete();
                return;
            }
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            if (preferences != null) {
                preferences.edit().putLong("pref_video_ads_json_downloaded", AppUtils.currentTime()).apply();
            }
            java.util.ArrayList list = VideoFileUtils.getVideoPaths(context, AppUtils.getCurrentCourseCode(context));
            manager.setAds(list.isEmpty() ? VideoFileUtils.getVideoPaths(context, 16) : list);
        }).start();
    }
}
