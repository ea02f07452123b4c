package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * The share-image panel: a sheet that the user drags down to dismiss (drag state read by
 * SwipeDismissTouchListener); running it or finishing a share hides it.
 */
public class TaskRunner3 implements Runnable {
    public View sheet;
    // The dialog the panel is shown in, if any: dismissed once the sheet is dragged out.
    public android.app.Dialog dialog;
    public float dragAreaHeight;
    public float downY;
    public float startTranslation;
    public float maxTranslation;
    // 1 fully shown, 0 dragged out
    public float progress = 1f;

    @Override
    public void run() {
        if (sheet != null) sheet.setVisibility(View.GONE);
        progress = 0f;
    }

    public void onDone() {
        run();
    }

    /** Saves the bitmap as a PNG in the pictures collection; null when it cannot be written. */
    public static Uri createImageUri(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return uri;
        } catch (Exception e) {
            return null;
        }
    }
}
