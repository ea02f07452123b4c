// Stand-in for a renamed library internal (ProtoOutputBuffer); only the members the code calls.
package unnamed;

public class ProtoOutputBuffer {
    public void flushBuffer() {
    }
    public int position;
    public ByteArrayOutputStream output;
    public int bufferSize;

    public ProtoOutputBuffer(ByteArrayOutputStream output, int bufferSize) {
        this.output = output;
        this.bufferSize = bufferSize;
    }
}
