// Stand-in for the sort direction of the document query engine's order-by.
package unnamed;

public enum SortDirection {
    ASCENDING,
    DESCENDING
}
