// Stand-in for the renamed library class PendingStream, with the members that its callers use.
package unnamed;

public class PendingStream {
}
