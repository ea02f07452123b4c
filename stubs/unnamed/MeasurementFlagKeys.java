// Stand-in for the measurement library's flag key list: loading it registers the flag names it names.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MeasurementFlagKeys {
    public static final List<String> all = Arrays.asList("measurement.upload.max_public_events_per_day",
            "measurement.sgtm.upload.batches_retrieval_limit", "measurement.upload.window_interval",
            "measurement.service_client.idle_disconnect_millis");
}
