// Stand-in for ByteString3 (renamed library class).
package unnamed;

public class ByteString3 {
}
