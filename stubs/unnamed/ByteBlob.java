// Stand-in for a renamed Play services / Firebase internal (ByteBlob); only the members the code calls.
package unnamed;

public class ByteBlob {
}
