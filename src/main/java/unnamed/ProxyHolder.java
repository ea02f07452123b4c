package unnamed;

import java.util.List;

/** A name resolution's addresses (here the one proxy address) with their attributes. */
public class ProxyHolder {
    public final Object attributes;
    public final List addresses;

    public ProxyHolder(Object attributes, List addresses) {
        this.attributes = attributes;
        this.addresses = addresses;
    }
}
