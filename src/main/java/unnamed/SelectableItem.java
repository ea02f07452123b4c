package unnamed;

public class SelectableItem {
    public boolean id;

    public boolean enabled;

    public boolean queuedItems;

    public boolean entries;
}
