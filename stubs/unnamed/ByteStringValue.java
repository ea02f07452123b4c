// Stand-in for ByteStringValue (renamed library class).
package unnamed;

public class ByteStringValue {
}
