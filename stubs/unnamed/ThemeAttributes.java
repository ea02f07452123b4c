// Stand-in for a renamed library class that ElevationOverlayProvider uses.
package unnamed;

public class ThemeAttributes {
}
