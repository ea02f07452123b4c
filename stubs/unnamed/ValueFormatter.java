// Stand-in for ValueFormatter (renamed library class).
package unnamed;

public interface ValueFormatter {
}
