// Stand-in for the renamed library class StreamStateListener, with the members that its callers use.
package unnamed;

public class StreamStateListener {
}
