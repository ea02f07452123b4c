/*
 * Test deciding whether a MenuItemData item is accepted.
 */
package unnamed;

public interface PredicateFilter {
    boolean accepts(MenuItemData item);
}
