// Stand-in for KnownLengthStream (renamed library class).
package unnamed;

public class KnownLengthStream {
}
