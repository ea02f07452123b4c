/*
 * Decodes images for a shared ImageDownsampler from one of two sources, picked by the kind byte:
 * kind 0 reads a ByteBuffer, any other value reads a ParcelFileDescriptor. handles() decides
 * whether a source is accepted, and decode() wraps the source in the matching reader and hands it
 * to the downsampler with empty callbacks.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferOrFileDecoder implements ResourceDecoder {
    public final byte kind;
    public final ImageDownsampler downsampler;

    public BufferOrFileDecoder(ImageDownsampler downsampler, byte kind) {
        this.kind = kind;
        this.downsampler = downsampler;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        // Buffers are always accepted. Descriptors are rejected on two listed manufacturers when
        // their stat size is above 536870912 bytes, and they are also rejected whenever
        // Build.FINGERPRINT equals the compared literal.
        int i = this.kind;
        switch (i) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) obj;
                return true;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                String manufacturer = Build.MANUFACTURER;
                if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
                    if (parcelFileDescriptor.getStatSize() > 536870912) {
                        return false;
                    }
                }
                return !"robolectric".equals(Build.FINGERPRINT);
        }
    }

    @Override
    public final BitmapResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        int i = this.kind;
        ImageDownsampler downsampler = this.downsampler;
        switch (i) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) obj;
                // The reader shares the downsampler's header parsers and array pool, so both
                // sources parse headers and reuse buffers in the same way.
                return downsampler.decode(new ByteBufferImageReader(buffer, downsampler.headerParsers, downsampler.arrayPool, (byte) 26), width, height, options, ImageDownsampler.EMPTY_CALLBACKS);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                Object sharedState = AsyncInflater.sharedState;
                return downsampler.decode(new FileDescriptorImageReader(parcelFileDescriptor, downsampler.headerParsers, downsampler.arrayPool), width, height, options, ImageDownsampler.EMPTY_CALLBACKS);
        }
    }
}
