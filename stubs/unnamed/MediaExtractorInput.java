// Stand-in for the media library's extractor input: a stream of media bytes that a reader pulls from.
package unnamed;

import java.io.InterruptedIOException;

public interface MediaExtractorInput {
    /**
     * Reads exactly length bytes into target at offset. Returns false only when allowEndOfInput is
     * true and the input ended before the first byte; an end of input in the middle throws.
     */
    boolean a(byte[] target, int offset, int length, boolean allowEndOfInput) throws InterruptedIOException;
}
