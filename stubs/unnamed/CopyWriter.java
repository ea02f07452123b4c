// Stand-in for the renamed library class CopyWriter, with the members that its callers use.
package unnamed;

public class CopyWriter {
}
