/*
 * Adapts an android Image.Plane to ByteBufferSource, reading its strides and buffer once in the
 * constructor and returning those cached values afterwards.
 */
package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

public final class ImagePlaneWrapper implements ByteBufferSource {
    public final Image.Plane plane;
    public final ByteBuffer buffer;
    public final int pixelStride;
    public final int rowStride;

    public ImagePlaneWrapper(Image.Plane plane) {
        this.plane = plane;
        this.pixelStride = plane.getPixelStride();
        this.rowStride = plane.getRowStride();
        this.buffer = plane.getBuffer();
    }

    @Override
    public final int getPixelStride() {
        return pixelStride;
    }

    @Override
    public final ByteBuffer getBuffer() {
        return buffer;
    }

    @Override
    public final Object unwrap(Class cls) {
        if (cls.isInstance(this)) {
            return this;
        }
        if (cls.equals(Image.Plane.class)) {
            return plane;
        }
        return null;
    }

    @Override
    public final int getRowStride() {
        return rowStride;
    }
}
