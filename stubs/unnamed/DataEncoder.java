// Stand-in for Glide's Encoder: writes data to a file under the given options, true when it did.
package unnamed;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
