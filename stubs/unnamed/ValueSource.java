// Stand-in for ValueSource (renamed library class).
package unnamed;

public interface ValueSource {
}
