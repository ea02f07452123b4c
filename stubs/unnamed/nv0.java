// Stand-in for the renamed named key of a tree visit: a is its name.
package unnamed;

public class nv0 {
    public final String a;

    public nv0(String a) {
        this.a = a;
    }
}
