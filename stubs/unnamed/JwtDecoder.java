// Stand-in for the renamed library's JWT reader: the claims of a token's payload part (no signature check).
package unnamed;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JwtDecoder {
    /** An empty map when the token has no readable payload. */
    public static Map<String, Object> decodeClaims(String token) {
        Map<String, Object> claims = new HashMap<>();
        if (token == null) return claims;
        String[] parts = token.split("\\.");
        if (parts.length < 2) return claims;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                claims.put(key, json.get(key));
            }
        } catch (Exception e) {
            claims.clear();
        }
        return claims;
    }
}
