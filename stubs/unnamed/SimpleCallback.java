// Stand-in for a renamed library class that MultiActionHandler uses.
package unnamed;

import org.json.JSONObject;

public class SimpleCallback {
    public void onResult(JSONObject p0) {
    }

    public void onStatus(int p0) {
    }
}
