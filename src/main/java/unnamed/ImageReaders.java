/*
 * Creates an ImageReader with the given width, height, format and maximum image count and wraps it
 * in an ImageSource.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaders {
    public static ImageSource createReader(int i, int i2, int i3, int i4, long j) {
        ImageReader imageReader;
        // A usage value of 0 selects the four-argument overload with no usage flags, and any other
        // value is passed to the five-argument overload.
        if (j != 0) {
            imageReader = ImageReader.newInstance(i, i2, i3, i4, j);
        } else {
            imageReader = ImageReader.newInstance(i, i2, i3, i4);
        }
        return new ImageSource(imageReader);
    }

}
