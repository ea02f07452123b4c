// The app's request that sends a cancel-flow note (a Volley StringRequest), under its shrunk name: a POST of the note
// as JSON, signed with the user's token; its answer goes to the response handler, a failure to the error handler. The
// host is a placeholder (no server is reached from here).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteRequest extends EmailVerifyRequest {
    public final String note;
    public final String token;

    public NoteRequest(ResponseHandler responseHandler, RequestErrorHandler errorHandler, String note, String token) {
        super(1, "https://support-notes.example/api/note", responseHandler, errorHandler);
        this.note = note;
        this.token = token;
    }

    @Override
    public byte[] getBody() {
        try {
            return new JSONObject().put("note", note).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }
}
