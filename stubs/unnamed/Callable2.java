// Stand-in for the renamed scalar supplier of the reactive library (ScalarSupplier): call gives the one value.
package unnamed;

public interface Callable2 {
    Object call();
}
