// Stand-in for a renamed set of measurement flags (UploadFlags); its flags come from the phenotype factory.
package unnamed;

public final class UploadFlags {
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** The flags as the measurement code reads them: each keeps its default. */
    public static final ClientFlags REGISTRY = ClientFlags.REGISTRY;
}
