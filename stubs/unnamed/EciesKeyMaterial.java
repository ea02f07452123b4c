// Stand-in for Tink's ECIES public key: the parameters, the public point and the key id it was made with.
package unnamed;

import java.security.spec.ECPoint;

public class EciesKeyMaterial {
    public final y8a parameters;
    public final ECPoint publicPoint;
    public final Integer idRequirement;

    public EciesKeyMaterial(y8a parameters, ECPoint publicPoint, Integer idRequirement) {
        this.parameters = parameters;
        this.publicPoint = publicPoint;
        this.idRequirement = idRequirement;
    }

    public static EciesKeyMaterial create(y8a parameters, ECPoint publicPoint, Integer idRequirement) {
        return new EciesKeyMaterial(parameters, publicPoint, idRequirement);
    }
}
