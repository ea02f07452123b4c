package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** The downloaded media files of the current course: pictures (read by AppImages) and the letter strokes file. */
public class BitmapLoader {
    /** The picture imageId of content type appId, or null when it is not downloaded (AppImages reads it). */
    public static Bitmap loadBitmap(Context context, int appId, int imageId) {
        return AppImages.loadBitmap(context, appId, imageId);
    }

    /** The path of picture imageId of content type appId (the file may not exist yet). */
    public static String getImagePath(Context context, int appId, int imageId) {
        return new File(context.getFilesDir(), "ImagesDirectory/" + AppUtils.getFolderName(appId) + "/" + imageId + ".png").getAbsolutePath();
    }

    public static boolean isImageAvailable(int appId, Context context, int imageId) {
        return context != null && new File(getImagePath(context, appId, imageId)).isFile();
    }

    public static boolean isDownloaded(int appId, int imageId, Context context) {
        return isImageAvailable(appId, context, imageId);
    }

    /**
     * A downloaded search row of content type appId expands with its picture when that type's pictures are on
     * the device; the scroll to it then waits longer for the taller row.
     */
    public static boolean needsLongDelay(int appId, boolean downloaded, Context context) {
        return downloaded && context != null
                && new File(context.getFilesDir(), "ImagesDirectory/" + AppUtils.getFolderName(appId)).isDirectory();
    }

    public static Bitmap load(Context context, int appId, int imageId) {
        return loadBitmap(context, appId, imageId);
    }

    /**
     * The downloaded sound of item id of course courseCode: SoundsDirectory/<Words|Phrases|Alphabet>/<course>/<id>.mp3
     * (subCat 3 phrases, 1 alphabet, other values words); pronounceOverride names another file of that folder
     * (without ".mp3") to play instead. Null when the file is not on the device.
     */
    public static android.net.Uri getAudioUri(Context context, int courseCode, int subCat, String pronounceOverride, int id) {
        if (context == null) {
            return null;
        }
        int type = subCat == 3 ? 3 : subCat == 1 ? 1 : 2;
        String name = pronounceOverride != null && !pronounceOverride.isEmpty() ? pronounceOverride : String.valueOf(id);
        File file = new File(context.getFilesDir(), "SoundsDirectory/" + AppUtils.getFolderName(type) + "/" + courseCode + "/" + name + ".mp3");
        return file.isFile() ? android.net.Uri.fromFile(file) : null;
    }

    /** The JSON file of the current course's letter strokes: letter id -> {"c": [...], "s": [...]}. */
    public static String getStrokesFilePath(Context context) {
        return new File(context.getFilesDir(), "Strokes/strokes_" + AppUtils.getCurrentCourseCode(context) + ".json").getAbsolutePath();
    }
}
