// Stand-in for the renamed library class InputSource, with the members that its callers use.
package unnamed;

public class InputSource {
}
