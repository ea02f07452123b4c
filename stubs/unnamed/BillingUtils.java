// Stand-in for Play Billing's result helpers: the billing response an activity's result intent carries.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class BillingUtils {
    // Play Billing's response code for a general error.
    public static final int code = 6;

    public static final class Response {
        public final int code;
        public final String debugMessage;

        public Response(int code, String debugMessage) {
            this.code = code;
            this.debugMessage = debugMessage;
        }
    }

    // The intent's RESPONSE_CODE (OK when it has none) and DEBUG_MESSAGE; a missing intent or bundle is an error.
    public static Response parseResponse(Intent intent, String tag) {
        if (intent == null) {
            return new Response(code, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new Response(code, "An internal error occurred.");
        }
        Object responseCode = extras.get("RESPONSE_CODE");
        int value = responseCode == null ? 0 : responseCode instanceof Integer ? (Integer) responseCode : code;
        return new Response(value, extras.getString("DEBUG_MESSAGE", ""));
    }
}
