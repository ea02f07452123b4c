// Stand-in for the renamed HPKE public key of the crypto library: its parameters and id requirement.
package unnamed;

public class HpkePublicKeyValue extends KeyMaterial {
    public final Object parameters;
    public final Integer idRequirement;

    public HpkePublicKeyValue(Object parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }

    @Override
    public Object getParameters() {
        return parameters;
    }

    @Override
    public Integer getCode() {
        return idRequirement;
    }
}
