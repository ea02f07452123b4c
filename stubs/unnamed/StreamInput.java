// Stand-in for StreamInput (renamed library class).
package unnamed;

public class StreamInput {
}
