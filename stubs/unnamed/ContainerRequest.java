// Stand-in for Tag Manager's container fetch request: the container resource it asks for (a ResourceDescriptor).
package unnamed;

public final class ContainerRequest {
    public final byte kind;
    public Object resource;

    public ContainerRequest(byte kind) {
        this.kind = kind;
    }
}
