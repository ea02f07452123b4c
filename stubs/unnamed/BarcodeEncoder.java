// Stand-in for the writer interface of the barcode library: turns text into a grid of dark modules.
package unnamed;

import java.util.EnumMap;

public interface BarcodeEncoder {
    BitGrid encode(String contents, int format, EnumMap hints);
}
