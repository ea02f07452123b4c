// Stand-in for gRPC's EquivalentAddressGroup: a the socket addresses that count as one server, b its attributes.
package unnamed;

import java.util.List;

public class EquivalentAddressGroup {
    public final List a;
    public final Object b;

    public EquivalentAddressGroup(List addresses, Object attributes) {
        this.a = addresses;
        this.b = attributes;
    }
}
