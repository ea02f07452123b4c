package unnamed;

public class ResolveResult {
    public static Object builder() {
        return null;
    }

    public ResolveResult(ProxyHolder p0, Resolver p1, ResolveConfig p2) {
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
