/*
 * Exposes defaultSettings, an immutable list created with one hra element built from byte 20.
 */
package unnamed;

public interface Constants2 {
    public static final ImmutableArray defaultSettings = ImmutableList3.create(new hra((byte) 20));
}
