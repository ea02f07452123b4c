// Stand-in for a renamed set of measurement flags (ServiceFlags); its flags come from the phenotype factory.
package unnamed;

public final class ServiceFlags {
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** Loads the flag set; read before a flag is read. */
    public static final java.util.function.Supplier<Object> supplier = ServiceFlags::new;
    /** The flags as the measurement code reads them: each keeps its default. */
    public static final ClientFlags registry = ClientFlags.REGISTRY;
}
