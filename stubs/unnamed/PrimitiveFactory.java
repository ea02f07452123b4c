// Stand-in for a renamed library internal (PrimitiveFactory); only the members the code calls.
package unnamed;

public interface PrimitiveFactory {
}
