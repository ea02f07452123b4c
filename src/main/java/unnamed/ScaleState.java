/*
 * Mutable holder for a single float scale, shared by reference.
 */
package unnamed;

public final class ScaleState {
    public float scale;
}
