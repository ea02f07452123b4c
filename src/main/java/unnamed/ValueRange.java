package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class for several small roles; kind selects the behaviour. Kind 9 reads settings of an
 * unknown version the way version 3 reads them; the streaming instance hands a response body on
 * as it is, without reading it into memory.
 */
public final class ValueRange implements SettingsJsonParser, BodyConverter {
    public static final ValueRange INSTANCE = new ValueRange((byte) 0);
    public static final ValueRange streamingInstance = new ValueRange((byte) 1);

    public final byte kind;

    public ValueRange(byte kind) {
        this.kind = kind;
    }

    @Override
    public CrashlyticsSettings parseSettings(PurchaseManager currentTime, JSONObject json) throws JSONException {
        return new AppRatingHelper((byte) 19).parseSettings(currentTime, json);
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
