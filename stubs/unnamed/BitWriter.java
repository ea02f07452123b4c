// Stand-in for BitWriter (renamed library class).
package unnamed;

public class BitWriter {
}
