// Stand-in for Firebase Sessions' cached settings (SessionConfigs): whether sessions are on, the sampling rate, the
// session timeout, how long the cache lasts and when it was written. Its serializer reads and writes it as JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds five nullable settings; its serializer maps each to one JSON key.
 */
public class SessionConfigs {
    public static final Serializer Companion = new Serializer();

    public final Boolean sessionsEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionTimeoutSeconds;
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds,
                          Integer cacheDurationSeconds, Long cacheUpdatedTime) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    public static final class Serializer implements JsonCodec.Format {
        public Serializer serializer() {
            return this;
        }

        @Override
        public Object decode(JSONObject json) {
            // A missing key gives a null field, and encode's putOpt drops null fields, so
            // decode(encode(c)) keeps which settings were unset.
            return new SessionConfigs(json.has("sessions_enabled") ? json.optBoolean("sessions_enabled") : null,
                    json.has("sampling_rate") ? json.optDouble("sampling_rate") : null,
                    json.has("session_timeout_seconds") ? json.optInt("session_timeout_seconds") : null,
                    json.has("cache_duration") ? json.optInt("cache_duration") : null,
                    json.has("cache_updated_time") ? json.optLong("cache_updated_time") : null);
        }

        @Override
        public JSONObject encode(Object value) throws JSONException {
            SessionConfigs configs = (SessionConfigs) value;
            JSONObject json = new JSONObject();
            json.putOpt("sessions_enabled", configs.sessionsEnabled);
            json.putOpt("sampling_rate", configs.sessionSamplingRate);
            json.putOpt("session_timeout_seconds", configs.sessionTimeoutSeconds);
            json.putOpt("cache_duration", configs.cacheDurationSeconds);
            json.putOpt("cache_updated_time", configs.cacheUpdatedTime);
            return json;
        }
    }
}
