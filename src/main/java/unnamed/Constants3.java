/*
 * Exposes one shared AppSetDefaults instance, created when the interface initializes.
 */
package unnamed;

public interface Constants3 {
    public static final AppSetDefaults DEFAULT_INSTANCE = new AppSetDefaults();
}
