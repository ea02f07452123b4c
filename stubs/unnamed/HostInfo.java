// Stand-in for the realtime database connection's host info (kind 1): host, namespace and whether it is secure.
package unnamed;

public final class HostInfo {
    public final String host;
    public final String namespace;
    public final boolean secure;
    public final byte kind;

    public HostInfo(String host, String namespace, boolean secure, byte kind) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
        this.kind = kind;
    }
}
