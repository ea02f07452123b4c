/*
 * Decodes animated images through the platform ImageDecoder, with mode choosing the input type: 0
 * takes a ByteBuffer and any other value an InputStream. canDecode sniffs the header with the
 * holder's parsers, and decode builds an ImageDecoder source from the data and passes it with the
 * requested size and options to MultiRoleHolder.decodeAnimatedImage.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageDecoderAdapter implements SourceDecoder {
    public final MultiRoleHolder decoder;
    public final byte mode;

    public ImageDecoderAdapter(MultiRoleHolder holder, byte mode) {
        this.mode = mode;
        this.decoder = holder;
    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) obj;
                ImageType type = ImageTypeReader.typeOfBuffer((ArrayList) this.decoder.headerParsers, buffer);
                // Accepts animated WebP regardless of version, and animated AVIF only from API 31
                // (S) on; every other type returns false.
                return type == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageType.ANIMATED_AVIF;
            default:
                InputStream stream = (InputStream)obj;
                MultiRoleHolder holder = this.decoder;
                // Stream sniffing also uses the holder's buffer pool, unlike the buffer path.
                ImageType type2 = ImageTypeReader.typeOfStream((ArrayList) holder.headerParsers, stream, (BufferPool) holder.bufferPool);
                return type2 == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type2 == ImageType.ANIMATED_AVIF;
        }
    }

    @Override
    public final ResourceWrapper decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        switch (mode) {
            case 0:
                ImageDecoder.Source sourceOfBuffer = ImageDecoder.createSource((ByteBuffer) obj);
                return MultiRoleHolder.decodeAnimatedImage(sourceOfBuffer, width, height, options);
            default:
                // The stream is first read into a ByteBuffer, which becomes the decoder source, so
                // both modes decode from a buffer.
                ByteBuffer byteBuffer = StreamUtils.toByteBuffer((InputStream) obj);
                ImageDecoder.Source sourceOfInputStream = ImageDecoder.createSource(byteBuffer);
                return MultiRoleHolder.decodeAnimatedImage(sourceOfInputStream, width, height, options);
        }
    }
}
