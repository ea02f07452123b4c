// Stand-in for protobuf's CodedOutputStream base (renamed): raw bytes go to its target; finish checks the target is
// full where it has a fixed size.
package unnamed;

import java.io.IOException;

public abstract class CodedOutput {
    public abstract void writeRawBytes(byte[] bytes, int offset, int length) throws IOException;

    public void finish() {
    }
}
