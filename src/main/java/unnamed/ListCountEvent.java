package unnamed;

/** Posted when a search list is filled: the list's filter type and how many rows it shows. */
public final class ListCountEvent {
    public final int filterType;
    public final int count;

    public ListCountEvent(int filterType, int count) {
        this.filterType = filterType;
        this.count = count;
    }
}
