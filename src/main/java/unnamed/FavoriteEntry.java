package unnamed;

// One of the user's favorites lists of a course: its table name ("f_" + its id), its type (1 the
// main list, 2 a list the user made, 3 a shared one) and its place in the order.
public final class FavoriteEntry {
    public final String name;
    public final int type;
    public final int orderId;
    // The list's sync state; 3 marks a list deleted on this device and not yet deleted in the cloud.
    public int state;

    public FavoriteEntry(String name, int type, int orderId) {
        this.name = name;
        this.type = type;
        this.orderId = orderId;
    }
}
