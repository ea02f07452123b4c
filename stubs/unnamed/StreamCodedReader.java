// Stand-in for the renamed library class StreamCodedReader, with the members that its callers use.
package unnamed;

public class StreamCodedReader {
}
