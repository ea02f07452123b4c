/*
 * Parses a JSON token answer into idToken, refreshToken, expiresIn and newUser; append fills these
 * fields and returns this object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponse implements ChainedBuilder {
    public String idToken;

    public String refreshToken;

    public long expiresIn;

    // Whether the sign-in made a new account ("isNewUser"); null when the answer does not say.
    public Boolean newUser;

    @Override
    public final ChainedBuilder append(String jsonString) throws ResponseParseException {
        try {
            JSONObject jSONObject = new JSONObject(jsonString);
            // A missing string field passes null to normalize; displayName and email are
            // normalized but not kept.
            this.idToken = StringNormalizer.normalize(jSONObject.optString("idToken", null));
            StringNormalizer.normalize(jSONObject.optString("displayName", null));
            StringNormalizer.normalize(jSONObject.optString("email", null));
            this.refreshToken = StringNormalizer.normalize(jSONObject.optString("refreshToken", null));
            // Defaults to 0 when expiresIn is absent or cannot be read as a number.
            this.expiresIn = jSONObject.optLong("expiresIn", 0L);
            this.newUser = jSONObject.has("isNewUser") ? Boolean.valueOf(jSONObject.optBoolean("isNewUser")) : null;
            return this;
        } catch (JSONException | NullPointerException e) {
            // JSON errors and null pointers from parsing are both wrapped together with the raw
            // input string.
            throw ExceptionFactory.create(e, "", jsonString);
        }
    }
}
