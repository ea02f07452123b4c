package unnamed;

/** Points at the words filter screen that a filter list reports to. */
public final class FilterRef {
    public WordFilterFragment target;
}
