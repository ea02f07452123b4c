package unnamed;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthToken {
    public final long expiresInMillis;
    public final long receivedAt;
    public final String token;

    public AuthToken(long expiresInMillis, long receivedAt, String token) {
        super();
        Preconditions3.checkNotEmpty(token);
        this.token = token;
        this.expiresInMillis = expiresInMillis;
        this.receivedAt = receivedAt;
    }

    public static AuthToken fromResponse(TokenResponse response) {
        Preconditions3.checkNotNull(response);
        String token = response.idToken;
        long expiresIn;
        try {
            expiresIn = ((long)(Double.parseDouble(String.valueOf(response.expiresIn).replace("", "")) * 1000.0));
        }
        catch(NumberFormatException e) {
            // Fall back to the lifetime encoded in the token's claims
            Map claims = JwtDecoder.decodeClaims(token);
            long receivedSeconds = AuthToken.readClaimSeconds("", claims);
            long expirationSeconds = AuthToken.readClaimSeconds("exp", claims);
            expiresIn = ((expirationSeconds - receivedSeconds)) * 1000;
        }

        return new AuthToken(expiresIn, System.currentTimeMillis(), token);
    }

    public static AuthToken fromJwt(String jwt) {
        Preconditions3.checkNotNull(jwt);
        Map claims = JwtDecoder.decodeClaims(jwt);
        long receivedSeconds = AuthToken.readClaimSeconds("", claims);
        return new AuthToken((AuthToken.readClaimSeconds("exp", claims) - receivedSeconds) * 1000, receivedSeconds * 1000, jwt);
    }

    public static AuthToken deserialize(String serializedToken) {
        AuthToken result = null;
        try {
            JSONObject object = new JSONObject(serializedToken);
            String tokenValue = object.getString("token");
            long receivedAt = object.getLong("receivedAt");
            long expiresIn = object.getLong("expiresIn");
            AuthToken token = new AuthToken(expiresIn, receivedAt, tokenValue);
            return token;
        }
        catch(JSONException e) {
            Log.e("", "Could not deserialize token: " + e.getMessage());
            return result;
        }
    }

    public static long readClaimSeconds(String claim, Map claims) {
        Preconditions3.checkNotNull(claims);
        Preconditions3.checkNotEmpty(claim);
        Integer value = (Integer) claims.get(claim);
        return value == null ? 0 : value.longValue();
    }
}
