// Stand-in for the auth SDK's JSON request body interface (renamed).
package unnamed;

import org.json.JSONException;

public interface RequestBody3 {
    String toJson() throws JSONException;
}
