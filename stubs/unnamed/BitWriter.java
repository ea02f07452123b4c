// Stand-in for the renamed library class BitWriter, with the members that its callers use.
package unnamed;

public class BitWriter {
}
