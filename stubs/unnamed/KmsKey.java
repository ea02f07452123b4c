// Stand-in for the renamed KMS AEAD key of the crypto library: its key URI and variant, and its id requirement.
package unnamed;

public class KmsKey extends KeyMaterial {
    public static class Parameters extends DeferrableBase {
        public String keyUri;
        public Object variant;
    }

    public final Parameters parameters;
    public final Integer idRequirement;

    public KmsKey(Parameters parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }

    @Override
    public DeferrableBase getSource() {
        return parameters;
    }

    @Override
    public Integer getCode() {
        return idRequirement;
    }
}
