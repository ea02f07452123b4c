// Stand-in for the renamed library class EncodedType, with the members that its callers use.
package unnamed;

public class EncodedType {
}
