package unnamed;

/**
 * The listener a store item row reports to: its target is the store tab the list belongs to.
 */
public class StoreRowListener {
    public Object target;
}
