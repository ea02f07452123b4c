/*
 * Fluent writer: each method writes one value and returns a writer for chaining.
 */
package unnamed;

import java.io.IOException;

public interface RecordWriter {
    RecordWriter writeBoolean(boolean z) throws IOException;

    RecordWriter writeString(String str) throws IOException;
}
