// Stand-in for the sparse arrays' marker of a removed slot.
package unnamed;

public class SparseMarkers {
    public static final Object DELETED = new Object();
}
