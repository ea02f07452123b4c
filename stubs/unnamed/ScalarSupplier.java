// Stand-in for RxJava's ScalarSupplier (renamed): a source that holds one value known at assembly time.
package unnamed;

public interface ScalarSupplier {
    Object call();
}
