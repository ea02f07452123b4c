// Stand-in for the renamed crypto library's NIST curve parameters, taken from the platform's EC provider.
package unnamed;

import java.security.AlgorithmParameters;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * Curve parameters come from the platform provider; a lookup failure leaves null.
 */
public final class EcCurves {
    public static final ECParameterSpec P256 = curve("secp256r1");
    public static final ECParameterSpec P384 = curve("secp384r1");
    public static final ECParameterSpec P521 = curve("secp521r1");

    private static ECParameterSpec curve(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (Exception e) {
            return null;
        }
    }
}
