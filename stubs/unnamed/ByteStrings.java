// Stand-in for ByteStrings (renamed library class).
package unnamed;

public class ByteStrings {
}
