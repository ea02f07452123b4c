/*
 * Builds the Google Analytics GTM request URL from a MessagingState. The same class also serves as
 * a small adapter for several single-method key-handling interfaces, each of which casts its
 * argument and delegates to a factory. Two shared instances are exposed.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.List;

public final class GtmUrlBuilder implements KeysetParser, KeyDeriver, KeyCreator, g06, KeyParser, ResultHandler {

    /**
     * The class has no instance fields, so these two instances differ only by identity.
     */
    public static final GtmUrlBuilder primary = new GtmUrlBuilder();
    public static final GtmUrlBuilder secondary = new GtmUrlBuilder();

    public static String buildGtmUrl(MessagingState state) {
        String params;

        // Without debug, the query is built from the id parameter name (default "id"), the encoded
        // id, pv=-1 and rv=5.0. For example, id "GTM-A 1" gives "id=GTM-A%201&pv=-1&rv=5.0". With
        // debug, fullUrl is used as the whole query.
        if (!state.debug) {
            StringBuilder sb = new StringBuilder();
            String idParam = (String) state.idParam;
            if (idParam != null) {
                sb.append(idParam);
            } else {
                sb.append("id");
            }
            sb.append("=");
            sb.append(encodeUrlComponent((String) state.id));
            sb.append("&pv=");
            sb.append(encodeUrlComponent("-1"));
            sb.append("&rv=5.0");
            if (state.debug) {
                sb.append("&gtm_debug=x");
            }
            params = sb.toString();
        } else {
            params = (String) state.fullUrl;
        }

        return FullParamsActivity.join("https://www.google-analytics.com/gtm/android?", params);
    }

    public static final String encodeUrlComponent(String input) {
        try {
            // URLEncoder uses form encoding, where a space becomes "+". Replacing that with %20
            // gives path-style escaping. A literal "+" in the input was already turned into %2B,
            // so it is not affected.
            return URLEncoder.encode(input, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            TagManagerLogger.logError("Cannot encode the string: ".concat(String.valueOf(input)));
            // UTF-8 is a charset every Java runtime must support. The empty-string result only
            // keeps callers building a URL.
            return "";
        }
    }

    @Override
    public final void accept(Object record, Object taskSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        KeyRecord keyRecord = (KeyRecord) record;
        int length = KeyConstants.length;
    }

    @Override
    public final Object toBytes(Object input) {
        // This is only a cast, so a non-byte[] input throws ClassCastException.
        return (byte[]) input;
    }

    @Override
    public final KeyMaterial createKey(AppInfo appInfo) throws GeneralSecurityException {
        return KeyMaterialFactory.create(appInfo);
    }

    @Override
    public final ParametersData parseKey(p29 parameters) throws GeneralSecurityException {
        return PrimitiveFactory3.create((CryptoKeyParameters) parameters);
    }

    @Override
    public final Object deriveKey(KeyMaterial keyMaterial) throws GeneralSecurityException {
        AesKeyHolder holder = (AesKeyHolder) keyMaterial;
        csa constructor = Constructors.instance;
        bn9 parameters = holder.parameters;
        Validator.validate(parameters.a);
        KeyParameters keyParameters = ParameterFactory.create(parameters.a);
        ByteStrings keyBytes = holder.keyBytes;
        // The key bytes are copied out of the ByteStrings holder and paired with parameters built
        // from the validated parameters.a.
        return new PrimitiveWrapper(keyParameters, keyBytes.toBytes());
    }

    @Override
    public final Object getFlag() {
        List supportedAlgorithms = Settings2.items;
        FlagHolder flags = (FlagHolder) Registry.instance.holder.value;
        // The result is whatever FlagHolder.flag currently holds, cast to Boolean.
        return (Boolean) FlagHolder.flag.get();
    }
}
