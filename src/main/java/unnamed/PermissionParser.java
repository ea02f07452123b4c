/*
 * Sorts a JSON permissions response into granted, declined and expired name lists, and tests
 * single bytes for UTF-8 continuation.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PermissionParser {
    public static PermissionLists parsePermissions(JSONObject response) throws JSONException {
        // A missing permissions object or data array throws JSONException out of this method.
        JSONArray data = response.getJSONObject("permissions").getJSONArray("data");
        ArrayList grantedPermissions = new ArrayList<>();
        ArrayList declinedPermissions = new ArrayList<>();
        ArrayList expiredPermissions = new ArrayList<>();
        int length = data.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = data.optJSONObject(i);
            String permission = entry.optString("permission");
            // Empty names and the installed entry are skipped; for example, permission email with
            // status granted lands in the granted list.
            if (permission.length() != 0 && !permission.equals("installed")) {
                String status = entry.optString("status");
                if (status != null) {
                    switch (status) {
                        case "granted":
                            grantedPermissions.add(permission);
                            break;
                        case "declined":
                            declinedPermissions.add(permission);
                            break;
                        case "expired":
                            expiredPermissions.add(permission);
                            break;
                        // Any other status is dropped without error.
                        default:
                            break;
                    }
                }
            }
        }
        PermissionLists result = new PermissionLists((byte) 17);
        // Each list keeps the order its entries had in the data array.
        result.grantedPermissions = grantedPermissions;
        result.declinedPermissions = declinedPermissions;
        result.expiredPermissions = expiredPermissions;
        return result;
    }

    // UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNotContinuationByte(byte b) {
        // For example, 0xC3 (-61) returns true and 0xA9 (-87) returns false.
        return b > -65;
    }
}
