// Stand-in for a renamed Play services / Firebase internal (ByteValue2); only the members the code calls.
package unnamed;

public class ByteValue2 {
}
