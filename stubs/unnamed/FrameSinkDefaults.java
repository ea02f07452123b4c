// Stand-in for the shared default instance of the renamed frame sink interface (FrameSink.EMPTY); nothing is read
// from it.
package unnamed;

public final class FrameSinkDefaults {
}
