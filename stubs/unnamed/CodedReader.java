// Stand-in for the renamed library class CodedReader, with the members that its callers use.
package unnamed;

public class CodedReader {
}
