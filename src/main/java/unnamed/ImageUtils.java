/*
 * Lenient string formatting and bitmap decoding helpers with no shared state. formatPlaceholders
 * fills each %s in turn through safeToString, and decodeOrientedBitmap downsamples image bytes to
 * a size limit and rotates the result to match its EXIF orientation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ImageUtils {
    public static String formatPlaceholders(String template, Object... args) {
        int argc = args.length;
        // Reserves the template length plus 16 characters per argument; the builder grows if that
        // is too small.
        StringBuilder result = new StringBuilder(template.length() + (argc << 4));

        int cursor = 0;
        int searchPos = 0;
        int i = 0;
        // Stops when arguments or %s markers run out: ("%s and %s", x) gives "x and %s", and ("a
        // %s", 1, 2) gives "a 1 [2]" through the bracketed tail below.
        for (; i < args.length && (cursor = template.indexOf("%s", searchPos)) != -1; ++i) {
            result.append(template, searchPos, cursor);
            result.append(safeToString(args[i]));
            searchPos = cursor + 2;
        }

        result.append(template, searchPos, template.length());
        if (i < argc) {
            String separator = " [";
            for (; i < args.length; ++i) {
                result.append(separator);
                result.append(safeToString(args[i]));
                separator = ", ";
            }
            result.append(']');
        }

        return result.toString();
    }

    public static String safeToString(Object value) {
        if (value == null) {
            return "null";
        }
        // A toString that throws an Exception is logged as a warning and replaced by a marker
        // built from the class name, hex identity hash and exception class, so formatting
        // continues.
        try {
            return value.toString();
        } catch (Exception e) {
            String description = Analytics.concat(value.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(value)));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(description), e);
            return TextUtil.join("<", description, " threw ", e.getClass().getName(), ">");
        }
    }

    public static Bitmap decodeOrientedBitmap(byte[] imageData, int dataLength, int maxDimension) throws IOException {
        int rotationAngle = 0;
        BitmapFactory.Options options = null;
        // -1 disables scaling; otherwise a bounds-only decode reads the size and inSampleSize
        // doubles until the halved longer side fits: 4000 with limit 1000 goes 2000, 1000 and ends
        // at 4.
        if (maxDimension != -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0, dataLength, options);
            int maxDim = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (maxDim > maxDimension) {
                options.inSampleSize <<= 1;
                maxDim /= 2;
            }
        }

        Bitmap originalBitmap = BitmapFactory.decodeByteArray(imageData, 0, dataLength, options);
        if (options != null) {
            options.inSampleSize = 1;
        }

        // A null bitmap means undecodable bytes and becomes an IllegalStateException.
        if (originalBitmap == null) {
            throw ErrorUtils.withMessage(new IllegalStateException(), "Could not decode image data");
        }

        ExifReader reader = null;
        try (InputStream stream = new ByteArrayInputStream(imageData)) {
            reader = new ExifReader(stream);
        }

        // Orientations 3 and 4 rotate 180 degrees, 6 and 7 rotate 90, 5 and 8 rotate 270; any
        // other value keeps the bitmap, and only rotation is applied.
        switch (reader.getIntAttribute(1, "Orientation")) {
            case 3:
            case 4:
                rotationAngle = 180;
                break;
            case 5:
            case 8:
                rotationAngle = 270;
                break;
            case 6:
            case 7:
                rotationAngle = 90;
                break;
            default:
                break;
        }

        if (rotationAngle != 0) {
            Matrix transform = new Matrix();
            transform.postRotate(rotationAngle);
            return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), transform, false);
        }

        return originalBitmap;
    }
}
