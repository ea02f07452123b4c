// Stand-in for a merged renamed class: the measurement config flags (all kept in one list, which the flag readers
// name DEFAULTS, entries, a, items, flags, ENTRIES or ALL_FLAGS) and app settings read from resources.
package unnamed;

import android.content.res.Resources;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Settings2 {
    private static final List<ConfigFlag> ALL = new ArrayList<>();

    public static final ConfigFlag PRIMARY_FLAG = flag("measurement.config.primary", Boolean.FALSE);
    public static final ConfigFlag SECONDARY_FLAG = flag("measurement.config.secondary", Boolean.FALSE);
    public static final ConfigFlag DEEP_LINK_CAMPAIGN = flag("measurement.deep_link.campaign_params", Boolean.TRUE);
    public static final ConfigFlag CAMPAIGN_FLAG = flag("measurement.campaign.params", Boolean.TRUE);
    public static final ConfigFlag DISABLE_IID = flag("measurement.disable_iid", Boolean.FALSE);
    public static final ConfigFlag baseRetryDelay = flag("measurement.upload.retry_time", 1800000L);
    public static final ConfigFlag maxRetryDelay = flag("measurement.upload.max_retry_time", 21600000L);
    public static final ConfigFlag primaryFlag = flag("measurement.app.primary", Boolean.FALSE);
    public static final ConfigFlag secondaryFlag = flag("measurement.app.secondary", "");
    public static final ConfigFlag stringFlag = flag("measurement.app.string", "");

    public static final List<ConfigFlag> DEFAULTS = Collections.unmodifiableList(ALL);
    public static final List<ConfigFlag> entries = DEFAULTS;
    public static final List<ConfigFlag> a = DEFAULTS;
    public static final List<ConfigFlag> items = DEFAULTS;
    public static final List<ConfigFlag> flags = DEFAULTS;
    public static final List<ConfigFlag> ENTRIES = DEFAULTS;
    public static final List<ConfigFlag> ALL_FLAGS = DEFAULTS;

    public final Resources resources;

    public Settings2(Resources resources) {
        this.resources = resources;
    }

    private static ConfigFlag flag(String key, Object defaultValue) {
        ConfigFlag f = new ConfigFlag(key, defaultValue, null);
        ALL.add(f);
        return f;
    }

    // Whether a progress tracker keeps each timestamp of a subtopic only once.
    public static final ConfigFlag FLAG_KEY = flag("measurement.progress.distinct_timestamps", Boolean.FALSE);
}
