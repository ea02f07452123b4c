// Stand-in for a renamed set of measurement flags (AttributionFlags); its flags come from the phenotype factory.
package unnamed;

public final class AttributionFlags {
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** The flags as the measurement code reads them: each keeps its default. */
    public static final ClientFlags REGISTRY = ClientFlags.REGISTRY;
}
