/*
 * Runnable that records in shared preferences that an id was missing for a given resources version
 * and resource id. Each run adds the id to a string set keyed by version and resource. The work
 * happens under a lock on AppPreferences.class, so concurrent recorders do not lose each other's
 * additions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class MissingVersionRecorder implements Runnable {
    public final Context context;
    public final int resourcesVersion;
    public final int resourceId;
    public final int missingId;

    public MissingVersionRecorder(Context context, int resourcesVersion, int resourceId, int missingId) {
        this.context = context;
        this.resourcesVersion = resourcesVersion;
        this.resourceId = resourceId;
        this.missingId = missingId;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int resourcesVersion = this.resourcesVersion;
        int resourceId = this.resourceId;
        int missingId = this.missingId;
        synchronized (AppPreferences.class) {
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            // When no preferences are available, nothing is recorded.
            if (preferences != null) {
                // For example, version 3 and resource 7 give the key
                // "pref_audio_resources_version_missing_3_7".
                String prefResourcesVersionMissing = "pref_audio_resources_version_missing_" + resourcesVersion + "_" + resourceId;
                Set<String> stringSet = preferences.getStringSet(prefResourcesVersionMissing, new HashSet());
                String valueOf = String.valueOf(missingId);
                // An id that is already recorded returns early and skips the write.
                if (stringSet.contains(valueOf)) {
                    return;
                }
                // A new set is built because the SharedPreferences contract forbids modifying the
                // set returned by getStringSet.
                HashSet hashSet = new HashSet(stringSet);
                hashSet.add(valueOf);
                // apply writes asynchronously; the lock covers the read, copy and edit sequence.
                preferences.edit().putStringSet(prefResourcesVersionMissing, hashSet).apply();
            }
        }
    }
}
