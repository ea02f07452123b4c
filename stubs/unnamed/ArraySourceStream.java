// Stand-in for the renamed library class ArraySourceStream, with the members that its callers use.
package unnamed;

public class ArraySourceStream {
}
