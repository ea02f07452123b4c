// Stand-in for the image loader's renamed downsampler (Glide's Downsampler): decodes an encoded image from a buffer or
// a file descriptor into a bitmap, sampled down by a power of two while it still covers the requested size.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageDownsampler {
    // Told of the decode's steps; the empty callbacks want to hear of none.
    public interface Callbacks {
    }

    public static final Callbacks EMPTY_CALLBACKS = new Callbacks() {
    };

    public final List headerParsers;
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;

    public ImageDownsampler(List headerParsers, ArrayPool arrayPool, BitmapPool bitmapPool) {
        this.headerParsers = headerParsers;
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
    }

    // width or height not above 0 (the original size) decodes at full size.
    public BitmapResource decode(Object reader, int width, int height, DecodeOptions options, Callbacks callbacks) throws IOException {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        read(reader, bitmapOptions);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (bitmapOptions.outWidth / (sample * 2) >= width && bitmapOptions.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = sample;
        Bitmap bitmap = read(reader, bitmapOptions);
        if (bitmap == null) {
            throw new IOException("Unable to decode image, size " + bitmapOptions.outWidth + "x" + bitmapOptions.outHeight);
        }
        return new BitmapResource(bitmapPool, bitmap);
    }

    private static Bitmap read(Object reader, BitmapFactory.Options bitmapOptions) throws IOException {
        if (reader instanceof ByteBufferImageReader) {
            ByteBuffer buffer = ((ByteBufferImageReader) reader).buffer.duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bitmapOptions);
        }
        FileDescriptor descriptor = ((FileDescriptorImageReader) reader).descriptor.getFileDescriptor();
        try {
            Os.lseek(descriptor, 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return BitmapFactory.decodeFileDescriptor(descriptor, null, bitmapOptions);
    }
}
