// Stand-in for ZXing's Writer: draws text as a barcode of the given format and size hints.
package unnamed;

import java.util.EnumMap;

public interface EncoderSource {
    // A writer that knows no format turns every request down.
    default BitMatrix encode(String contents, int format, EnumMap hints) {
        throw new IllegalArgumentException("No encoder for barcode format " + format);
    }
}
