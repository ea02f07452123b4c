// Stand-in for the read-only map of another shaded copy of the immutable collections library (shrunk name hp8),
// looked up through its entries.
package unnamed;

public abstract class hp8 extends java.util.AbstractMap {
}
