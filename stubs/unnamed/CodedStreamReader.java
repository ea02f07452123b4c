// Stand-in for protobuf's schema reader over a coded input stream: the stream (reader), the tag last read, and the
// wire type check that each typed read makes first.
package unnamed;

import java.io.IOException;

public class CodedStreamReader {
    public final ValueReader reader;
    public int tag;

    public CodedStreamReader(ValueReader reader) {
        this.reader = reader;
    }

    // The next field's tag; Integer.MAX_VALUE at the end of the input.
    public int readTag() throws IOException {
        int next = this.reader.readTag();
        this.tag = next == 0 ? Integer.MAX_VALUE : next;
        return this.tag;
    }

    // The field just read must have this wire type.
    public void setLastTag(int wireType) throws IOException {
        if ((this.tag & 7) != wireType) {
            throw new IOException("Protocol message tag had invalid wire type.");
        }
    }

    public ByteBlob readBytes() throws IOException {
        setLastTag(2);
        return this.reader.readBytes();
    }
}
