// Stand-in for the renamed library class HashType, with the members that its callers use.
package unnamed;

public class HashType {
}
