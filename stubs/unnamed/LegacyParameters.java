// Stand-in for the renamed legacy proto parameters of the crypto library: parameters known only by serialization.
package unnamed;

public class LegacyParameters extends DeferrableBase {
    public final KeyBuilder2 serialization;

    public LegacyParameters(KeyBuilder2 serialization) {
        this.serialization = serialization;
    }
}
