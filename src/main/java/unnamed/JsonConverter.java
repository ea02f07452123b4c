/*
 * Converts between JSON text and plain Java collections using org.json. Parsing turns a JSONObject
 * into a HashMap, and recursively turns nested objects into HashMaps, arrays into ArrayLists and
 * JSON null into Java null. Serializing handles null, strings, numbers and booleans directly and
 * streams maps and collections through a JSONStringer. At both public entry points, JSONException
 * is wrapped in IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonConverter {
    /**
     * The input must be a JSON object; a top-level array or scalar makes the JSONObject
     * constructor throw, which surfaces as IOException.
     */
    public static HashMap parseObject(String str) throws IOException {
        try {
            return toMap(new JSONObject(str));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static String toJsonString(Object obj) throws IOException {
        if (obj == null) {
            // Java null becomes the JSON literal null instead of failing.
            return "null";
        }
        if (obj instanceof String) {
            // quote adds the surrounding quotes and escapes special characters.
            return JSONObject.quote((String) obj);
        }
        if (obj instanceof Number) {
            try {
                // numberToString rejects non-finite numbers such as NaN, and those end up as
                // IOException.
                return JSONObject.numberToString((Number) obj);
            } catch (JSONException e) {
                throw new IOException("Could not serialize number", e);
            }
        } else if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? "true" : "false";
        } else {
            try {
                JSONStringer jSONStringer = new JSONStringer();
                writeValue(obj, jSONStringer);
                return jSONStringer.toString();
            } catch (JSONException e2) {
                throw new IOException("Failed to serialize JSON", e2);
            }
        }
    }

    public static void writeValue(Object obj, JSONStringer jSONStringer) throws JSONException {
        if (obj instanceof Map) {
            jSONStringer.object();
            // Keys are cast to String, so a map with non-string keys throws ClassCastException
            // rather than JSONException.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                jSONStringer.key((String) entry.getKey());
                writeValue(entry.getValue(), jSONStringer);
            }
            jSONStringer.endObject();
        } else if (obj instanceof Collection) {
            jSONStringer.array();
            for (Object item : (Collection) obj) {
                writeValue(item, jSONStringer);
            }
            jSONStringer.endArray();
        } else {
            // Scalars and any other objects go to JSONStringer.value, which decides how they are
            // written.
            jSONStringer.value(obj);
        }
    }

    public static Object unwrap(Object obj) throws JSONException {
        if (obj instanceof JSONObject) {
            return toMap((JSONObject) obj);
        }
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            // The capacity matches the array length, so the list does not grow while it is filled.
            ArrayList arrayList = new ArrayList(jSONArray.length());
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(unwrap(jSONArray.get(i)));
            }
            return arrayList;
        }
        // JSONObject.NULL becomes Java null; other scalars such as strings, numbers and booleans
        // pass through as org.json returned them.
        return obj.equals(JSONObject.NULL) ? null : obj;
    }

    public static HashMap toMap(JSONObject jSONObject) throws JSONException {
        // HashMap sets the iteration order, so the key order of the source text is not kept.
        HashMap hashMap = new HashMap(jSONObject.length());
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, unwrap(jSONObject.get(next)));
        }
        return hashMap;
    }
}
