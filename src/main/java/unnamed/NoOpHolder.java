/*
 * A marker type with no state, shared through one static INSTANCE.
 */
package unnamed;

public final class NoOpHolder implements Marker {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
