// Stand-in for a renamed library interface that hands out the host it belongs to.
package unnamed;

public interface HostProvider {
    Object getHost();
}
