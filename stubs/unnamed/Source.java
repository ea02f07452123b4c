// Stand-in for the renamed library class Source (the I/O library's byte source), with the members that its callers use.
package unnamed;

import java.io.IOException;

public interface Source {
    // Reads up to byteCount bytes into sink; -1 at the end.
    long read(BitWriter sink, long byteCount) throws IOException;

    TimeoutPolicy timeout();

    void close() throws IOException;
}
