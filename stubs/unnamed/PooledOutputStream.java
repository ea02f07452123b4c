// Stand-in for the image loading library's pooled BufferedOutputStream: writes are buffered (64 KiB) before they
// reach the wrapped stream; the library takes that buffer from its array pool, this one allocates it.
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class PooledOutputStream extends BufferedOutputStream {

    public PooledOutputStream(OutputStream out, BufferPool pool) {
        super(out, 65536);
    }
}
