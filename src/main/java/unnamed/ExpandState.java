package unnamed;

/**
 * Which row of the video tutorials list was expanded or collapsed last.
 */
public final class ExpandState {
    public int expandedPosition = -1;
}
