// Stand-in for the Facebook SDK's protected-mode config parser: each top-level entry of the config goes into the
// registry under its name.
package unnamed;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    public static void parse(JSONObject config) throws JSONException {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            ConfigRegistry.getEntries().put(key, config.get(key));
        }
    }
}
