/*
 * Snapshot of analytics settings, built from an application context, an optional parcel and
 * optional start and end times. When the parcel is present, its fields replace the defaults and a
 * saved bundle may supply the default-enabled flag.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class AnalyticsState {
    public final Context appContext;
    public Boolean defaultEnabled;
    /**
     * Stays true unless a non-null parcel supplies its own flag.
     */
    public boolean dataCollectionEnabled = true;
    public final Long endTime;
    public long timestamp;
    public DataParcel settings;
    public String appId;
    public final Long startTime;

    public AnalyticsState(Context context, DataParcel aVar, Long l, Long l2) {
        Preconditions3.checkNotNull(context);
        // Only the application context is kept, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        Preconditions3.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = l;
        this.endTime = l2;
        if (aVar != null) {
            this.settings = aVar;
            this.dataCollectionEnabled = aVar.flag;
            this.timestamp = aVar.extra;
            this.appId = aVar.message;
            BaseBundle bundle = aVar.extras;
            // defaultEnabled stays null when the parcel or its bundle is null; when the bundle
            // lacks the key, the value is true.
            if (bundle != null) {
                this.defaultEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
