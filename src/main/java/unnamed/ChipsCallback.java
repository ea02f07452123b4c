package unnamed;

/** Another name of ChipsGravityResolver (a letter grid's chip gravity). */
public class ChipsCallback extends ChipsGravityResolver {
    public ChipsCallback(byte kind) {
        super(kind);
    }
}
