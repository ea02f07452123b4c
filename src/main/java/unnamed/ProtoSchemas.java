/*
 * Holds one shared TypedValue2 built from STRING, MESSAGE and an empty Bound.
 */
package unnamed;

public abstract class ProtoSchemas {
    public static final TypedValue2 MAP_SCHEMA = new TypedValue2(
            StandardType.STRING,
            StandardType.MESSAGE,
            Bound.empty()
    );
}
