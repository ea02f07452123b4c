// Stand-in for ValueEncoder (renamed library class).
package unnamed;

public interface ValueEncoder {
}
