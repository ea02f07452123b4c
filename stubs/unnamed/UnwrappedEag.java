// Stand-in for one address of an address group as the address cursor keeps it: a the group's attributes, b the address.
package unnamed;

import java.net.SocketAddress;

public class UnwrappedEag {
    public final Object a;
    public final SocketAddress b;

    public UnwrappedEag(Object attributes, SocketAddress address) {
        this.a = attributes;
        this.b = address;
    }
}
