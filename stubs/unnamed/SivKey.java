// Stand-in for the renamed library class SivKey, with the members that its callers use.
package unnamed;

public class SivKey {
}
