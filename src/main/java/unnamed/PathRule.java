/*
 * Parses one rule from a JSON object into a name, a value, a path type and an ordered list of
 * PathSegment entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PathRule {
    public final String name;
    public final ArrayList paths;
    public final String pathType;
    public final String value;

    public PathRule(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when name is absent, so a rule without a name cannot be
        // built.
        String name = jsonObject.getString("name");
        name.getClass();
        this.name = name;
        // optString yields an empty string for a missing value rather than null.
        String value = jsonObject.optString("value");
        value.getClass();
        this.value = value;
        // A missing path_type defaults to absolute.
        String pathType = jsonObject.optString("path_type", "absolute");
        pathType.getClass();
        this.pathType = pathType;
        ArrayList arrayList = new ArrayList();
        JSONArray pathArray = jsonObject.optJSONArray("path");
        // A missing path, or one that is not an array, leaves the list empty.
        if (pathArray != null) {
            int length = pathArray.length();
            for (int i = 0; i < length; i++) {
                // Any element that is not a JSON object makes getJSONObject throw, aborting the
                // whole rule.
                arrayList.add(new PathSegment(Objects.requireNonNull(pathArray.getJSONObject(i))));
            }
        }
        this.paths = arrayList;
    }
}
