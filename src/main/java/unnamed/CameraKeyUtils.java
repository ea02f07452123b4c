/*
 * Two unrelated static helpers. generateEcKeyPair makes an EC key pair on one of three curve
 * specs, chosen by the parameters' curve type, and packs the public point and the private scalar
 * into key material objects. toDynamicRangeCompat reads a camera's available dynamic range
 * profiles on API 33 and up and wraps them, or else returns the DynamicRangeSources.NONE constant.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.util.Collections;
import java.util.List;

public abstract class CameraKeyUtils {

    /**
     * The curve comes from parameters.a, and only the three listed types are accepted. num goes to
     * EciesKeyMaterial.create together with the public point W. The private scalar S is wrapped
     * separately and joined with that material by b9a.h.
     */
    public static b9a generateEcKeyPair(y8a parameters, Integer num) throws GeneralSecurityException {
        ECParameterSpec eCParameterSpec;
        l8a curveType = parameters.a;
        if (curveType == l8a.b) {
            eCParameterSpec = EcCurves.P256;
        } else if (curveType == l8a.c) {
            eCParameterSpec = EcCurves.P384;
        } else if (curveType == l8a.d) {
            eCParameterSpec = EcCurves.P521;
        } else {
            // Any other value, null included, fails here before a generator is requested.
            throw new GeneralSecurityException("Unsupported curve type: " + curveType);
        }
        ActionDispatcher6 factory = ActionDispatcher6.keyPairFactory;
        List emptyList = Collections.EMPTY_LIST;
        // The generator is requested by the algorithm name "EC" and then set to the chosen curve
        // spec, so the key size follows the curve.
        KeyPairGenerator keyPairGenerator = (KeyPairGenerator) factory.getCipher("EC");
        keyPairGenerator.initialize(eCParameterSpec);
        KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
        ECPublicKey eCPublicKey = (ECPublicKey) generateKeyPair.getPublic();
        ECPrivateKey eCPrivateKey = (ECPrivateKey) generateKeyPair.getPrivate();
        EciesKeyMaterial keyMaterial = EciesKeyMaterial.create(parameters, eCPublicKey.getW(), num);
        BigInteger privateValue = eCPrivateKey.getS();
        return b9a.h(keyMaterial, new MultiTaskHandler(privateValue, (byte) 13));
    }

    /**
     * Returns NONE below API 33 and also when the characteristics report no profiles, so callers
     * never get null from this path.
     */
    public static CallbackDispatcher toDynamicRangeCompat(CameraInfo2 cameraInfo2) {
        // The getClass call throws NullPointerException on a null argument before any work is
        // done.
        cameraInfo2.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        CallbackDispatcher dispatcher = null;
        if (sdkInt >= 33) {
            // The cast means the argument must actually be a CameraCharacteristicsCompat.
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) ((CameraCharacteristicsCompat) cameraInfo2).i(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                if (sdkInt < 33) {
                    CheckThrows.h(StringUtils2.wrapInt(sdkInt,
                            "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ",
                            " (requires API 33)"));
                    return null;
                }
                dispatcher = new CallbackDispatcher(new ProfileRanges(profiles), (byte) 2);
            }
        }
        if (dispatcher == null) {
            return DynamicRangeSources.NONE;
        }
        return dispatcher;
    }
}
