// Stand-in for the renamed library class ValueCodec, with the members that its callers use.
package unnamed;

public interface ValueCodec {
}
