// Stand-in for StreamStateListener (renamed library class).
package unnamed;

public class StreamStateListener {
}
