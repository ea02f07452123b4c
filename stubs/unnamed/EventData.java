// Stand-in for the response of the social SDK's graph request: the error, if any, and the JSON body.
package unnamed;

import org.json.JSONObject;

public final class EventData {
    public final Object error;
    public final JSONObject json;

    public EventData(JSONObject json, Object error) {
        this.json = json;
        this.error = error;
    }
}
