// Stand-in for a renamed set of measurement flags (ServiceFlags); its flags come from the phenotype factory.
package unnamed;

public final class ServiceFlags {
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** The flags as the measurement code reads them: each keeps its default. */
    public static final ClientFlags registry = ClientFlags.REGISTRY;
}
