// Stand-in for the renamed library type that a ValuePair holds on its left; its callers use no member of it.
package unnamed;

public interface ResponseHeader {
}
