// Stand-in for Glide's decoder of ImageDecoder sources into bitmap resources, as the buffer and stream decoders
// (ImageDecoderLoader) reach it: it is BitmapImageDecoder's kind 0.
package unnamed;

import android.graphics.ImageDecoder;
import java.io.IOException;

public class DecoderResources {
    public final BitmapImageDecoder decoder = new BitmapImageDecoder();

    public ResourceResult decodeBitmap(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        return decoder.decodeBitmap(source, width, height, options);
    }
}
