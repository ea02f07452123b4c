/*
 * Adds nothing to ValueBase; code shares the object held in INSTANCE.
 */
package unnamed;

public final class DefaultValue2 extends ValueBase {
    public static final DefaultValue2 INSTANCE = new DefaultValue2();
}
