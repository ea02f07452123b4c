// Stand-in for the staggered grid layout's record of a full-span item at an adapter position.
package unnamed;

public final class FullSpanEntry {
    public int position;
}
