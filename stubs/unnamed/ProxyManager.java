// Stand-in for the two-argument function type of the Kotlin runtime (Function2) under another name;
// see BinaryFunction.
package unnamed;

public interface ProxyManager extends BinaryFunction {
}
