package unnamed;

// A row of the store's list of free course subscriptions: the course pack it shows.
public final class PackItem {
    public CoursePack pack;
}
