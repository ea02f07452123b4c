/*
 * Writes a bitmap resource to a file through Bitmap.compress, choosing PNG or JPEG and a quality
 * from the encode options. validate does the whole write and returns whether it finished without
 * an IOException. When a BufferPool is present, the file stream is wrapped in a PooledOutputStream
 * that draws on that pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapEncoder implements ElementIndexer {
    /**
     * Quality passed to Bitmap.compress; it is 90 unless the options set another value.
     */
    public static final EncodeOption COMPRESSION_QUALITY = EncodeOption.withDefault(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");
    public static final EncodeOption COMPRESSION_FORMAT = new EncodeOption("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, EncodeOption.DEFAULT_UPDATER);
    private static final String TAG = "BitmapEncoder";
    public final BufferPool pool;

    public BitmapEncoder(BufferPool pool) {
        this.pool = pool;
    }

    @Override
    public final boolean validate(Object data, File file, DecodeOptions encodeOptions) {
        // data must be a ResourceResult whose get() returns a Bitmap; anything else fails with a
        // ClassCastException.
        Bitmap bitmap = (Bitmap) ((ResourceResult) data).get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) encodeOptions.get(COMPRESSION_FORMAT);
        // A null format falls back by content: bitmaps with an alpha channel go to PNG, which
        // keeps transparency, and all others go to JPEG.
        if (format == null) {
            if (bitmap.hasAlpha()) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }
        }
        bitmap.getWidth();
        bitmap.getHeight();
        SystemClock.elapsedRealtimeNanos();
        int quality = (Integer) encodeOptions.get(COMPRESSION_QUALITY);
        OutputStream stream = null;
        boolean success;
        try {
            FileOutputStream fileStream = new FileOutputStream(file);
            stream = fileStream;
            if (this.pool != null) {
                stream = new PooledOutputStream(fileStream, this.pool);
            }
            bitmap.compress(format, quality, stream);
            stream.close();
            // success is true only when compress and the first close return without an
            // IOException; any IOException leaves it false and is not rethrown.
            success = true;
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.DEBUG);
            success = false;
        } finally {
            // The stream is closed again here whatever the outcome; close errors are ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Objects.toString(format);
            StatsLogger.bitmapByteSize(bitmap);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(encodeOptions.get(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }

    @Override
    public final int computeIndex(DecodeOptions encodeOptions) {
        return 2;
    }
}
