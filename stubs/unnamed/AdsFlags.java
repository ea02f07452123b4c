// Stand-in for the ads SDK's flag set: its supplier hands out the set; its flags read their defaults through the
// phenotype flag factory (no flag server here).
package unnamed;

public final class AdsFlags {
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    public static final java.util.function.Supplier<Object> supplier = AdsFlags::new;
}
