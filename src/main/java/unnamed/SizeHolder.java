/*
 * Mutable holder for a width and a height, both starting at zero.
 */
package unnamed;

public final class SizeHolder {
    public int width;
    public int height;
}
