/*
 * Enumerates two bitmap decode preferences and makes the 32-bit ARGB one the DEFAULT.
 */
package unnamed;

public enum BitmapDecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapDecodeFormat DEFAULT = PREFER_ARGB_8888;
}
