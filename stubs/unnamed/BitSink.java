// Stand-in for the renamed library class BitSink, with the members that its callers use.
package unnamed;

public class BitSink {
}
