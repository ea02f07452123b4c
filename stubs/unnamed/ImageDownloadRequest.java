// Stand-in for the image chain's step request (renamed): like DownloadRequest's step form, but the zip of a
// level type's images is unpacked into that type's images folder.
package unnamed;

import android.content.Context;

public final class ImageDownloadRequest extends DownloadRequest {
    public ImageDownloadRequest(ResourceDownloader owner, int step, byte level, LevelCompletionTask next) {
        super(owner, 0, step, level, next);
    }

    @Override
    protected final String folderFor(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + AppUtils.getFolderName(level) + "/";
    }
}
