// Stand-in for the Realtime Database's tree constants: the matcher that accepts any stored value.
package unnamed;

public final class TreeConstants {
    public static final ClickAction PATH_MATCHER = new ClickAction((byte) 0);
}
