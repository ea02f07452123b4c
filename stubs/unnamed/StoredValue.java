// Stand-in for a stored value of the renamed library that MultiTypeHolder2 kind 7 wraps.
package unnamed;

public class StoredValue {
}
