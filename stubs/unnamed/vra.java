// Stand-in for the immutable list of another shaded copy of the immutable collections library (shrunk name vra);
// w copies its elements into an array from index 0.
package unnamed;

public abstract class vra extends ImmutableList {
    public int w(Object[] dst) {
        return copyInto(0, dst);
    }
}
