// Stand-in for Glide's PreferredColorSpace.
package unnamed;

public enum ColorSpacePreference {
    SRGB,
    DISPLAY_P3
}
