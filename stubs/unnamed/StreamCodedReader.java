// Stand-in for StreamCodedReader (renamed library class).
package unnamed;

public class StreamCodedReader {
}
