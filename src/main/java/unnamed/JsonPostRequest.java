/*
 * Request that sends either a JSON object or a plain string, with one fixed endpoint per
 * constructor. The type byte fixes body encoding, headers and content type: types 0 to 2 send the
 * JSON object's text with an application/json header, type 3 sends the string with a JSON content
 * type and the parent's headers, and any other type sends the string with the parent's defaults.
 * Payload and type are set once and never change.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonPostRequest extends EmailVerifyRequest {
    public final Object payload;
    public final byte type;

    public JsonPostRequest(TextCallback listener, ShareListener errorListener, JSONObject object, byte type) {
        super(1, "https://deeplink.example/api/v1", listener, errorListener);
        // The caller picks the type here; only 0, 1 and 2 treat the payload as JSON, so any other
        // value makes getBody cast it to String.
        this.type = type;
        this.payload = object;
    }

    public JsonPostRequest(TextCallback listener, TaskHolder errorListener, JSONObject object) {
        super(1, "https://purchase-check.example/product", listener, errorListener);
        this.type = 1;
        this.payload = object;
    }

    public JsonPostRequest(PasswordResetResponseListener inflater, TaskHolder errorListener, String newTokenStr) {
        super(1, "https://auth-functions.example/Register_Auth_Action/resetPassword", inflater, errorListener);
        this.type = 3;
        this.payload = newTokenStr;
    }

    @Override
    public final byte[] getBody() {
        byte[] newTokenStr = null;
        Object resp = payload;
        switch (type) {
            case 0:
                try {
                    // Any exception while serializing, including one from a null payload, makes
                    // the body null.
                    newTokenStr = ((JSONObject) resp).toString().getBytes(StandardCharsets.UTF_8);
                } catch (final Exception exception) {
                    return newTokenStr;
                }
                return newTokenStr;
            case 1:
                try {
                    newTokenStr = ((JSONObject) resp).toString().getBytes(StandardCharsets.UTF_8);
                } catch (final Exception exception) {
                    return newTokenStr;
                }
                return newTokenStr;
            case 2:
                try {
                    newTokenStr = ((JSONObject) resp).toString().getBytes(StandardCharsets.UTF_8);
                } catch (final Exception exception) {
                    return newTokenStr;
                }
                return newTokenStr;
            default:
                break;
        }
        // Types outside 0 to 2 must hold a String payload; a null string yields a null body.
        final String str = (String) resp;
        if (str != null) {
            return str.getBytes(StandardCharsets.UTF_8);
        }
        return newTokenStr;
    }

    @Override
    public final String getContentType() {
        switch (type) {
            // Only type 3 overrides the content type; every other type keeps the parent's value.
            case 3:
                return "application/json; charset=utf-8";
        }
        return super.getContentType();
    }

    @Override
    public final Map<String, String> getHeaders() {
        switch (type) {
            case 0:
                // JSON types get a fresh map holding only this header, replacing whatever the
                // parent would supply.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            case 1:
                HashMap<String, String> headerInfo = new HashMap<>();
                headerInfo.put("Content-Type", "application/json");
                return headerInfo;
            case 2:
                HashMap<String, String> headersMap = new HashMap<>();
                headersMap.put("Content-Type", "application/json");
                return headersMap;
        }
        return super.getHeaders();
    }

}
