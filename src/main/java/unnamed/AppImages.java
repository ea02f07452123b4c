package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Reads the downloaded pictures of a course's words (app 2) and phrases (app 3). */
public final class AppImages {
    /** The picture imageId of content type appId, or null when it is not downloaded. */
    public static Bitmap loadBitmap(Context context, int appId, int imageId) {
        if (context == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), "ImagesDirectory/" + AppUtils.getFolderName(appId) + "/" + imageId + ".png");
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
