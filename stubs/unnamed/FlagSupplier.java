// Stand-in for a renamed Play services / Firebase internal (FlagSupplier); only the members the code calls.
package unnamed;

public interface FlagSupplier {
}
