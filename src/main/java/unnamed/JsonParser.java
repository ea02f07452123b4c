/*
 * Turns JSON into plain Java collections. parseJwtPayload pulls the payload segment out of a
 * dot-separated token, Base64url-decodes it as UTF-8 and passes it to parseJsonObject.
 * parseJsonObject builds an ObjectMap by recursing through jsonObjectToMap and jsonArrayToList, so
 * nested objects become ObjectMaps and nested arrays become ArrayLists.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {

    public static final Logger4 logger = new Logger4("JSONParser", new String[0]);

    public static Map parseJwtPayload(String jwtToken) {
        Preconditions3.checkNotEmpty(jwtToken);
        List parts = new BackClickAction(new CallbackAdapter2(new SingleCharMatcher('.'), (byte)16), (byte)16)
                .splitToList(jwtToken);
        // Only the second segment is read: for "h.p.s" that is "p", and any third segment is
        // ignored. A token without a separator logs an error and yields an empty map.
        if (parts.size() < 2) {
            String str = "Invalid idToken ".concat(jwtToken);
            logger.error(str, new Object[0]);
            return new HashMap();
        }
        String base64Url = (String)parts.get(1);
        String jwtPayload = new String(Base64Url.decode(base64Url), StandardCharsets.UTF_8);
        Map payloadMap = parseJsonObject(jwtPayload);
        // A decoded empty payload makes parseJsonObject return null, which is replaced here by an
        // empty map.
        if (payloadMap == null)
            payloadMap = new HashMap();
        return payloadMap;
    }

    public static ObjectMap parseJsonObject(String rawJsonString) {
        ObjectMap objectMap = null;
        // Null or empty input returns null instead of throwing.
        if (!TextUtils.isEmpty(rawJsonString)) {
            try {
                JSONObject rootJsonObject = new JSONObject(rawJsonString);
                if (rootJsonObject != JSONObject.NULL)
                    objectMap = jsonObjectToMap(rootJsonObject);
            } catch (Exception e) {
                // Any failure, including malformed JSON, is rethrown wrapped in
                // JsonParsingException.
                throw new JsonParsingException(e);
            }
        }
        return objectMap;
    }

    public static ObjectMap jsonObjectToMap(JSONObject jsonObject) throws JSONException {
        Object value;
        ObjectMap objectMap = new ObjectMap(0);
        Iterator jsonKeys = jsonObject.keys();
        while (jsonKeys.hasNext()) {
            String entryKey = (String)jsonKeys.next();
            // Scalars and JSONObject.NULL are stored as get returns them; only arrays and objects
            // are converted.
            value = jsonObject.get(entryKey);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray)value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject)value);
            }
            objectMap.put(entryKey, value);
        }
        return objectMap;
    }

    public static ArrayList jsonArrayToList(JSONArray jsonArray) throws JSONException {
        Object item;
        ArrayList result = new ArrayList();
        // Element order is kept, so index i of the array is index i of the list.
        for (int i = 0; i < jsonArray.length(); i++) {
            item  = jsonArray.get(i);
            if (item instanceof JSONArray) {
                item = jsonArrayToList((JSONArray)item);
            } else if (item instanceof JSONObject) {
                item = jsonObjectToMap((JSONObject)item);
            }
            result.add(item);
        }
        return result;
    }

}
