// Stand-in for the measurement SDK's test flag set; its flags come from the phenotype factory (defaults).
package unnamed;

public final class TestFlags {
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** The test flags as the measurement code reads them: each keeps its default. */
    public static final ClientFlags registry = ClientFlags.REGISTRY;
    /** Loads the flag set; read before a flag is read. */
    public static final java.util.function.Supplier<Object> supplier = TestFlags::new;
}
