// Stand-in for the emoji library's flat-buffer table accessor: a table at position in data, with its
// vtable at base holding length bytes.
package unnamed;

import java.nio.ByteBuffer;

public class CodepointEntry {
    public Object data;
    public int position;
    public int base;
    public int length;

    /** The offset of the field at vtableOffset from the table start, or 0 when the field is absent. */
    public final int offset(int vtableOffset) {
        if (vtableOffset < length) {
            return ((ByteBuffer) data).getShort(base + vtableOffset);
        }
        return 0;
    }
}
