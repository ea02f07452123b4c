/*
 * Holds a token string with its lifetime and the moment it was received, both in milliseconds. A
 * token is built from a response (fromResponse), from a JWT's claims (fromJwt) or from a JSON
 * string (deserialize). Each of these goes through the constructor, which checks the token first.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCheckToken {
    public final long expiresInMillis;
    public final long receivedAt;
    public final String token;

    public AppCheckToken(long expiresInMillis, long receivedAt, String token) {
        super();
        Preconditions3.checkNotEmpty(token);
        this.token = token;
        this.expiresInMillis = expiresInMillis;
        this.receivedAt = receivedAt;
    }

    public static AppCheckToken fromResponse(TokenResponse response) {
        Preconditions3.checkNotNull(response);
        String token = response.idToken;
        long expiresIn;
        try {
            // expiresIn is read as seconds, possibly fractional, and scaled to milliseconds:
            // "3600" gives 3600000 and "1.5" gives 1500.
            expiresIn = ((long)(Double.parseDouble(String.valueOf(response.expiresIn).replace("", "")) * 1000.0));
        }
        catch(NumberFormatException e) {
            // Fall back to the lifetime encoded in the token's claims
            Map claims = JwtDecoder.decodeClaims(token);
            long receivedSeconds = AppCheckToken.readClaimSeconds("", claims);
            long expirationSeconds = AppCheckToken.readClaimSeconds("exp", claims);
            // Claims hold seconds, so the difference is multiplied by 1000 to give milliseconds.
            expiresIn = ((expirationSeconds - receivedSeconds)) * 1000;
        }

        // receivedAt is the local clock at parse time, not a value taken from the token.
        return new AppCheckToken(expiresIn, System.currentTimeMillis(), token);
    }

    public static AppCheckToken fromJwt(String jwt) {
        Preconditions3.checkNotNull(jwt);
        Map claims = JwtDecoder.decodeClaims(jwt);
        long receivedSeconds = AppCheckToken.readClaimSeconds("", claims);
        // Both the lifetime and receivedAt are converted from claim seconds to milliseconds.
        return new AppCheckToken((AppCheckToken.readClaimSeconds("exp", claims) - receivedSeconds) * 1000, receivedSeconds * 1000, jwt);
    }

    public static AppCheckToken deserialize(String serializedToken) {
        AppCheckToken result = null;
        try {
            JSONObject object = new JSONObject(serializedToken);
            String tokenValue = object.getString("token");
            long receivedAt = object.getLong("receivedAt");
            long expiresIn = object.getLong("expiresIn");
            AppCheckToken token = new AppCheckToken(expiresIn, receivedAt, tokenValue);
            return token;
        }
        catch(JSONException e) {
            Log.e("", "Could not deserialize token: " + e.getMessage());
            // Malformed JSON or a missing key yields null, so callers must handle a null token.
            return result;
        }
    }

    public static long readClaimSeconds(String claim, Map claims) {
        Preconditions3.checkNotNull(claims);
        Preconditions3.checkNotEmpty(claim);
        // The claim's value is cast to Integer, and a missing claim reads as 0.
        Integer value = (Integer) claims.get(claim);
        return value == null ? 0 : value.longValue();
    }
}
