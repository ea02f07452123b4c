// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class ProxyAddress {
    public ProxyAddress(ProxySelection p0) {
    }
}
