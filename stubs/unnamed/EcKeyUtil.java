// Stand-in for Tink's EllipticCurves helpers: curve parameters, private keys, point decoding and ECDH.
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

public final class EcKeyUtil {
    public static ECParameterSpec getCurveSpec(EllipticCurveType curve) throws GeneralSecurityException {
        String name = curve.ordinal() == 0 ? "secp256r1" : curve.ordinal() == 1 ? "secp384r1" : "secp521r1";
        AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
        params.init(new ECGenParameterSpec(name));
        return params.getParameterSpec(ECParameterSpec.class);
    }

    public static ECPrivateKey getPrivateKey(EllipticCurveType curve, byte[] keyValue) throws GeneralSecurityException {
        ECPrivateKeySpec spec = new ECPrivateKeySpec(new BigInteger(1, keyValue), getCurveSpec(curve));
        return (ECPrivateKey) KeyFactory.getInstance("EC").generatePrivate(spec);
    }

    // An uncompressed point: 0x04, then x and y of the field size each.
    public static ECPoint decodePoint(EllipticCurve curve, Object format, byte[] encoded) throws GeneralSecurityException {
        // The format argument is ignored and only uncompressed points are read, with no check that
        // the point lies on the curve, unlike Tink, which also decodes compressed points.
        int size = (curve.getField().getFieldSize() + 7) / 8;
        if (encoded.length != 2 * size + 1 || encoded[0] != 4) throw new GeneralSecurityException("invalid point");
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, size + 1));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, size + 1, encoded.length));
        return new ECPoint(x, y);
    }

    public static byte[] computeSharedSecret(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        KeyAgreement ka = KeyAgreement.getInstance("ECDH");
        ka.init(privateKey);
        ka.doPhase(publicKey, true);
        return ka.generateSecret();
    }
}
