// Stand-in for CodedReader (renamed library class).
package unnamed;

public class CodedReader {
}
