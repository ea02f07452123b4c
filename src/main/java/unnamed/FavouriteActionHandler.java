/*
 * An empty class with no fields, methods or state to keep.
 */
package unnamed;

public class FavouriteActionHandler {
}
