// Stand-in for the renamed channel of the RPC library (authority and new calls).
package unnamed;

public abstract class vt0 {
    public abstract String f();

    public abstract zx0 g(s70 descriptor, zd0 options);
}
