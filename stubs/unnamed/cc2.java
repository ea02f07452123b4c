// Stand-in for gRPC's EquivalentAddressGroup: a the socket addresses that count as one server, b its attributes.
package unnamed;

import java.util.List;

public class cc2 {
    public final List a;
    public final Object b;

    public cc2(List addresses, Object attributes) {
        this.a = addresses;
        this.b = attributes;
    }
}
