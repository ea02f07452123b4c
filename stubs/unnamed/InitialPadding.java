// Stand-in for the UI library's record of a view's padding before window insets were applied.
package unnamed;

public final class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
