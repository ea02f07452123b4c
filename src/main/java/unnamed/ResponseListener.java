/*
 * Callback receiving either a JSON result or an integer status.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {
    void onResult(JSONObject json);
    void onStatus(int status);
}
