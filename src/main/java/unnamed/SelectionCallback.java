package unnamed;

/**
 * Callback for clearing a selection or selecting the item at a position.
 */
public interface SelectionCallback {
    void clear();

    void select(final int position);
}
