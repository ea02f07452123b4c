/*
 * InputStream wrapper that forwards each call to the MarkableInputStream in stream. A read or skip
 * that fails stores its IOException in lastException and rethrows it unchanged, so callers still
 * see the failure. stream must be set before any method is called.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionCatchingInputStream extends InputStream {
    public static final ArrayDeque POOL = new ArrayDeque(0);

    public MarkableInputStream stream;
    public IOException lastException;

    public int read(byte[] b) throws IOException {
        try {
            InputStream in = stream;
            return in.read(b);
        } catch (IOException e) {
            // A later successful read does not clear this field, so it keeps the most recent
            // failure until it is reassigned.
            lastException = e;
            throw e;
        }
    }

    /**
     * Failures from available, close, mark and reset pass through without being recorded in
     * lastException.
     */
    public int available() throws IOException {
        return stream.available();
    }

    public void close() throws IOException {
        InputStream in = stream;
            in.close();
    }

    public void mark(int readlimit) {
        InputStream in = stream;
        in.mark(readlimit);
    }

    public boolean markSupported() {
        // The wrapped stream always supports mark and reset.
        return true;
    }

    public int read() throws IOException {
        try {
            // Read through the InputStream type so that IOException can be caught and recorded.
            InputStream in = stream;
            return in.read();
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    public synchronized void reset() throws IOException {
        stream.reset();
    }

    public long skip(long n) throws IOException {
        try {
            InputStream in = stream;
            return in.skip(n);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    public int read(byte[] b, int off, int len) throws IOException {
        try {
            InputStream in = stream;
            return in.read(b, off, len);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }
}
