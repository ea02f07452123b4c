// Stand-in for one address of an address group as the address cursor keeps it: a the group's attributes, b the address.
package unnamed;

import java.net.SocketAddress;

public class ch5 {
    public final Object a;
    public final SocketAddress b;

    public ch5(Object attributes, SocketAddress address) {
        this.a = attributes;
        this.b = address;
    }
}
