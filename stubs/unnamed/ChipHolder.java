// Stand-in for the renamed library class ChipHolder, with the members that its callers use.
package unnamed;

public class ChipHolder {
}
