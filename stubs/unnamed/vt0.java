// Stand-in for a renamed library class that the code names vt0.
package unnamed;

public abstract class vt0 {
    public abstract String f();

    public abstract zx0 g(s70 descriptor, zd0 options);
}
