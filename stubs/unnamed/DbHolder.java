// Stand-in for the data transport library's holder of its event store (the database of events to upload).
package unnamed;

public final class DbHolder {
    public final Object store;

    public DbHolder(Object store) {
        this.store = store;
    }
}
