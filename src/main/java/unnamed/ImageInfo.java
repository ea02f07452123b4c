/*
 * Wraps an android.media.Image in an ImageWrapper and copies its format, width and height at
 * construction, while close, unwrap and toString go through the wrapper.
 */
package unnamed;

import android.media.Image;

public final class ImageInfo implements ImageHandle {
    public final int height;
    public final ImageWrapper image;
    public final int format;
    public final int width;

    public ImageInfo(Image image) {
        this.image = new ImageWrapper(image);
        this.format = this.image.format;
        this.width = this.image.width;
        this.height = this.image.height;
    }

    @Override // unnamed.ImageHandle
    public final void close() {
        this.image.close();
    }

    @Override // unnamed.ImageHandle
    public final Object unwrap(Class cls) {
        // Returns itself when it already matches the requested class, otherwise lets the wrapper
        // look for a match.
        if (cls.isInstance(this)) {
            return this;
        }
        return this.image.unwrap(cls);
    }

    public final String toString() {
        String formatName = ImageFormats.formatName(this.format);
        long timestamp = this.image.timestamp();
        // E.g. "Image-<format name>-w640h480-t<timestamp>"; the timestamp is read from the wrapper
        // on each call.
        return "Image-" + formatName + "-w" + this.width + "h" + this.height + "-t" + timestamp;
    }
}
