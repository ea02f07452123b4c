// Stand-in for protobuf's OutputStreamEncoder (renamed): buffers bytes and writes them to the stream when the buffer
// is full or on flushBuffer.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class StreamCodedOutput extends CodedOutput {
    public final OutputStream out;
    public final byte[] buffer;
    public int position;

    public StreamCodedOutput(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 20)];
    }

    @Override
    public void writeRawBytes(byte[] bytes, int offset, int length) throws IOException {
        if (buffer.length - position >= length) {
            System.arraycopy(bytes, offset, buffer, position, length);
            position += length;
            return;
        }
        flushBuffer();
        out.write(bytes, offset, length);
    }

    public void flushBuffer() throws IOException {
        out.write(buffer, 0, position);
        position = 0;
    }
}
