// Stand-in for the image loader's buffered stream that supports mark and reset (RecyclableBufferedInputStream).
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class MarkableInputStream extends BufferedInputStream {
    public MarkableInputStream(InputStream in) {
        super(in, 64 * 1024);
    }
}
