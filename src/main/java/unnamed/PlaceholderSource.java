/*
 * Adds nothing to BaseSource; it is only a distinct concrete subtype.
 */
package unnamed;

public final class PlaceholderSource extends BaseSource {
}
