// Stand-in for CameraX camera-pipe's AndroidImage: a platform Image with its size and format.
package unnamed;

import android.media.Image;

public final class ImageWrapper implements ImageHandle {
    public final Image image;
    public final int format;
    public final int width;
    public final int height;

    public ImageWrapper(Image image) {
        this.image = image;
        this.format = image.getFormat();
        this.width = image.getWidth();
        this.height = image.getHeight();
    }

    public long timestamp() {
        return image.getTimestamp();
    }

    @Override
    public void close() {
        image.close();
    }

    // The platform image when that class is asked for, else null.
    @Override
    public Object unwrap(Class cls) {
        if (cls.isInstance(this)) {
            return this;
        }
        return cls.isInstance(image) ? image : null;
    }
}
