// Stand-in for ValueCodec (renamed library class).
package unnamed;

public interface ValueCodec {
}
