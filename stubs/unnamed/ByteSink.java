// Stand-in for the IO library's sink (renamed): bytes of a buffer are written to it, and it can be closed.
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void write(BitWriter buffer, long byteCount) throws IOException;

    void close() throws IOException;
}
