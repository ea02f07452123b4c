/*
 * Keeps a shared, volatile instance reference and an untyped set of items.
 */
package unnamed;

import java.util.HashSet;

public final class ActiveSetHolder {
    public static volatile ActiveSetHolder instance;
    public HashSet items;
}
