// Stand-in for the orientation setting of the page indicator library.
package unnamed;

public enum LayoutOrientation {
    HORIZONTAL,
    VERTICAL
}
