// Stand-in for the Facebook SDK's on-device model manager: the models by use case. The models are downloaded from
// Facebook's server, which is not reachable here, so a fetch brings none; stored models are still used.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

public class ModelStore {
    public static final ModelStore INSTANCE = new ModelStore();
    public final HashMap<String, JSONObject> models = new HashMap<>();

    // The models from the server, or null when there is no answer.
    public JSONObject fetchModels() {
        return null;
    }

    public synchronized void addModels(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject model = json.optJSONObject(key);
            if (model != null) {
                models.put(key, model);
            }
        }
    }

    // Suggested events need the MTML/suggest model; the integrity check needs the address detection model.
    public synchronized void enableFeatures() {
        if (models.containsKey("SUGGEST_EVENT") || models.containsKey("MTML_APP_EVENT_PREDICTION")) {
            EventSuggestions.enable();
        }
        if (models.containsKey("DATA_DETECTION_ADDRESS") || models.containsKey("MTML_INTEGRITY_DETECT")) {
            IntegrityChecker.enabled = true;
        }
    }
}
