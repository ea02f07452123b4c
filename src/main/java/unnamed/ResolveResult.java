package unnamed;

public class ResolveResult {
    public static Object builder() {
        return null;
    }

    public ResolveResult(ProxyHolder p0, Resolver p1, ResolveConfig p2) {
    }

    public Object addresses;

    public static TypedHandler newBuilder() {
        return null;
    }
}
