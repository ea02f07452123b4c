/*
 * Decodes images into pooled BitmapResource objects in one of two modes chosen by the constructor.
 * Kind 0 decodes an ImageDecoder.Source, honouring the requested width, height and options. Kind 1
 * wraps the bitmap already held by a BitmapFrame. Both handles and decode dispatch on the same
 * kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;
    /**
     * 0 for ImageDecoder sources and 1 for BitmapFrame sources. It is fixed at construction and
     * read by both handles and decode.
     */
    public final byte kind;

    public BitmapImageDecoder(BitmapPool bitmapPool) {
        kind = 1;
        this.bitmapPool = bitmapPool;
    }

    public BitmapImageDecoder() {
        kind = 0;
        this.bitmapPool = new ContextWrapper2((byte) 6);
    }

    @Override
    public final boolean handles(Object object, DecodeOptions decodeOptions) {
        switch (kind) {
            default: {
                BitmapFrame frame = (BitmapFrame) object;
                return true;
            }
            case 0:
                break;
        }

        // The cast is the only check. A source of the wrong type throws ClassCastException; any
        // other source gets true.
        ImageDecoder.Source a = (ImageDecoder.Source) object;
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (kind) {
            default:
                Bitmap drawable = ((BitmapFrame) source).getBitmap();
                // A frame without a bitmap decodes to null.
                return drawable == null ? null : new BitmapResource(this.bitmapPool, drawable);
            case 0:
                return decodeBitmap((ImageDecoder.Source) source, width, height, options);
        }
    }

    public final BitmapResource decodeBitmap(ImageDecoder.Source a, int i, int in_j, DecodeOptions options) throws IOException {
        // The header listener is given the requested size and options before ImageDecoder decodes
        // any pixels.
        Bitmap a2 = ImageDecoder.decodeBitmap(a, new ResizingHeaderListener(i, in_j, options));
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            a2.getWidth();
            a2.getHeight();
        }

        // This is reached only for kind 0, whose pool is the ContextWrapper2 built in the
        // no-argument constructor, so the cast holds.
        return new BitmapResource((ContextWrapper2) this.bitmapPool, a2);
    }
}
