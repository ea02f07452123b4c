/*
 * Holds a client handle, a value mapper and a byte provider for each instance. The registered set
 * and lock are static, so every instance shares them.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ListenerRegistry2 {
    public static final LinkedHashSet registered = new LinkedHashSet<>();
    public static final Object lock = new Object();
    public final ClientHandle clientHandle;
    public final ValueMapper mapper;
    public final ByteProvider byteProvider;

    public ListenerRegistry2(ClientHandle clientHandle, ValueMapper mapper, ByteProvider byteProvider) {
        this.clientHandle = clientHandle;
        this.mapper = mapper;
        this.byteProvider = byteProvider;
    }
}
