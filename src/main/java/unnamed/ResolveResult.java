package unnamed;

public class ResolveResult {
    // The builder of a result from a proxy: its addresses, the resolver and the resolver's config.
    public static final class Builder {
        public ProxyHolder primary;
        public Resolver secondary;
        public ResolveConfig value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Resolver resolver;
    public ResolveConfig config;

    public ResolveResult(ProxyHolder addresses, Resolver resolver, ResolveConfig config) {
        this.addresses = addresses;
        this.resolver = resolver;
        this.config = config;
    }

    /** Whether the resolution gave addresses: a proxy's, or a successful lookup's. */
    public boolean isResolved() {
        if (addresses instanceof ProxyHolder) {
            return ((ProxyHolder) addresses).addresses != null && !((ProxyHolder) addresses).addresses.isEmpty();
        }
        return addresses instanceof ValueOrError && ((ValueOrError) addresses).isSuccess();
    }

    public Object addresses;

    // A name resolution's result as a failed resolve builds it: the addresses or the error in their place, the
    // attributes and the service config.
    public Object attributes;
    public Object serviceConfig;

    public ResolveResult(ValueOrError addresses, Metadata attributes, ConfigResult serviceConfig) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.serviceConfig = serviceConfig;
    }

    public static TypedHandler newBuilder() {
        return null;
    }
}
