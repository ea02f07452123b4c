/*
 * Adapts ImageDecoder to the resource-decoder interface for one input type, chosen by kind. Kind 0
 * takes a ByteBuffer; any other kind takes an InputStream, which is converted to a ByteBuffer
 * first. Both paths pass the ImageDecoder source, target size and options to the shared
 * DecoderResources.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderLoader implements ResourceDecoder {
    public final DecoderResources decoder;
    public final byte kind;

    public ImageDecoderLoader(byte b) {
        this.kind = b;
        // Both branches build the same DecoderResources, so kind only matters in handles and
        // decode.
        switch (this.kind) {
            case 1:
                this.decoder = new DecoderResources();
                return;
            default:
                this.decoder = new DecoderResources();
                return;
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions encodeOptions) {
        switch (this.kind) {
            case 0:
                // The cast is the only check: input of the wrong type throws ClassCastException
                // instead of returning false.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                return true;
        }
    }

    @Override
    public final ResourceResult decode(Object obj, int i, int i2, DecodeOptions encodeOptions) throws IOException {
        ResourceResult decodeBitmap;
        DecoderResources decoderResources = this.decoder;
        switch (this.kind) {
            case 0:
                decodeBitmap = decoderResources.decodeBitmap(ImageDecoder.createSource((ByteBuffer) obj), i, i2, encodeOptions);
                return decodeBitmap;
            default:
                decodeBitmap = decoderResources.decodeBitmap(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) obj)), i, i2, encodeOptions);
                return decodeBitmap;
        }
    }
}
