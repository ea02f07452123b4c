// Stand-in for a renamed library interface that turns a value into its text for a debug listing.
package unnamed;

public interface ValueFormatter {
    String format(Object value);
}
