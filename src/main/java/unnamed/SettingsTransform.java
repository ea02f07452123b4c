package unnamed;

import org.json.JSONObject;

public class SettingsTransform {
    public Object apply(PurchaseManager p0, JSONObject p1) {
        return null;
    }
}
