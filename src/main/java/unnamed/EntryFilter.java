package unnamed;

/** What TaggedDispatcher3 answers as a EntryFilter (the methods it declares for it). */
public interface EntryFilter {
    void onRefresh();
    String getBodyString();
    boolean isUnsuccessful();
    boolean matchesFilter(Object entry);
}
