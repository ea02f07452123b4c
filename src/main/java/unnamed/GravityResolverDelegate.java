package unnamed;

/** Another name of ChipsGravityResolver (a letter grid's chip gravity). */
public class GravityResolverDelegate extends ChipsGravityResolver {
    public GravityResolverDelegate(byte kind) {
        super(kind);
    }
}
