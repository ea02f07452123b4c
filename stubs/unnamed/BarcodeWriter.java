// Stand-in for ZXing's Writer under the shrunk name whose method is r: the same writer as EncoderSource, r and
// encode being one call.
package unnamed;

import java.util.EnumMap;

public interface BarcodeWriter extends EncoderSource {
    default BitMatrix r(String contents, int format, EnumMap hints) {
        return encode(contents, format, hints);
    }
}
