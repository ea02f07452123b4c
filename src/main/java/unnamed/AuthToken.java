package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// The signed-in user's secure token: the refresh token, the access (id) token that requests send, its lifetime in
// seconds and its type ("Bearer"). The token endpoint's answer fills it through append.
public class AuthToken implements ChainedBuilder {
    public String refreshToken;
    public String token;
    public Long expiresIn;
    public String tokenType;
    public long issuedAt;

    public AuthToken() {
        this.issuedAt = System.currentTimeMillis();
    }

    public AuthToken(String refreshToken, String token, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.token = token;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.issuedAt = System.currentTimeMillis();
    }

    @Override
    public ChainedBuilder append(String jsonString) throws ResponseParseException {
        try {
            JSONObject object = new JSONObject(jsonString);
            this.refreshToken = StringNormalizer.normalize(object.optString("refresh_token", null));
            this.token = StringNormalizer.normalize(object.optString("access_token", null));
            this.expiresIn = Long.valueOf(object.optLong("expires_in", 0L));
            this.tokenType = StringNormalizer.normalize(object.optString("token_type", null));
            this.issuedAt = System.currentTimeMillis();
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ExceptionFactory.create(e, "", jsonString);
        }
    }
}
