// Stand-in for gRPC's resolved addresses handed to a load balancer: the address groups, their attributes and the
// balancer's configuration.
package unnamed;

import java.util.List;

public class ResolvedAddresses {
    public final List addresses;
    public final Object attributes;
    public final Object config;

    public ResolvedAddresses(List addresses, Object attributes, Object config) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.config = config;
    }
}
