/*
 * Adapts any Appendable to the Writer API by forwarding each write and append straight to target,
 * with no buffering of its own. Character-array writes go through the single charBuffer view,
 * which is pointed at each incoming array in turn. flush and close reach the target only when it
 * implements Flushable or Closeable; otherwise they do nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class AppendableWriter extends Writer {

    public final Appendable target;
    public final CharArraySequence charBuffer = new CharArraySequence();

    public AppendableWriter(Appendable target) {
        this.target = target;
    }

    /**
     * Appendable takes an end index, not a length, so off=2 and len=3 become the range 2 to 5.
     * cachedString is cleared because the view now wraps a different array.
     */
    @Override
    public final void write(char[] cbuf, int off, int len) throws IOException {
        charBuffer.chars = cbuf;
        charBuffer.cachedString = null;
        target.append(charBuffer, off, len + off);
    }

    @Override
    public final void write(int c) throws IOException {
        // The int is cast to char, so only its low 16 bits are written.
        target.append((char)c);
    }

    @Override
    public final void write(String str, int off, int len) throws IOException {
        Objects.requireNonNull(str);
        target.append(str, off, len + off);
    }

    @Override
    public final Writer append(CharSequence csq) throws IOException {
        target.append(csq);
        return this;
    }

    @Override
    public final Writer append(CharSequence csq, int start, int end) throws IOException {
        target.append(csq, start, end);
        return this;
    }

    @Override
    public final void flush() throws IOException {
        if (target instanceof Flushable) {
            ((Flushable) target).flush();
        }
    }

    @Override
    public final void close() throws IOException {
        if (target instanceof Closeable) {
            ((Closeable) target).close();
        }
    }
}
