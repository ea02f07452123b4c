// Stand-in for a renamed Play services / Firebase internal (BufferHelper); only the members the code calls.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class BufferHelper {
    public static AtomicReference REFERENCE;
}
