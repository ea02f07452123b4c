// Stand-in for the renamed library class KnownLengthStream, with the members that its callers use.
package unnamed;

public class KnownLengthStream {
}
