// Stand-in for the renamed library class FailingStream, with the members that its callers use.
package unnamed;

public class FailingStream {
}
