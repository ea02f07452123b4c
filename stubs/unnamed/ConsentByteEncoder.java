// Stand-in for a renamed Play services / Firebase internal (ConsentByteEncoder); only the members the code calls.
package unnamed;

public class ConsentByteEncoder {
}
