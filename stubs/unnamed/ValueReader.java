// Stand-in for a renamed Play services / Firebase internal (ValueReader); only the members the code calls.
package unnamed;

public interface ValueReader {
    int readFixed32();
    long readFixed64();
    long readInt64();
    // The next tag, 0 at the end of the input.
    int readTag();
    ByteBlob readBytes();
}
