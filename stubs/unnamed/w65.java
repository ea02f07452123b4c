// Stand-in for the renamed mutable result holder of a tree visit: b is the value built so far.
package unnamed;

public class w65 {
    public Object b;
}
