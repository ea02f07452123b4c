/*
 * Keeps string keys mapped to StringPair values in the default SharedPreferences, plus a
 * ".version" key holding the last save time in milliseconds. The constructor loads stored entries,
 * save writes the whole map and stamps a new version, and invalidateIfVersionChanged reloads when
 * the stored version differs from lastVersion.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public final class PersistentCache extends AlignmentBase {
    /**
     * Keys map to StringPair values; load adds to this map without clearing it, so only
     * invalidateIfVersionChanged removes stale keys.
     */
    public final HashMap entries = new HashMap<>();
    public final String namespace;
    /**
     * Version string last read or written here, "0" when none is stored; compared with the stored
     * one to detect saves by another instance.
     */
    public String lastVersion;

    @Override
    public final String toString() {
        return TextUtils.join(", ", entries.keySet());
    }

    public final void save() {
        Context context = (Context) this.context;
        ArrayList values = new ArrayList<>();
        for (String key : (Set<String>) entries.keySet()) {
            StringPair ts = (StringPair) entries.get(key);
            // Example: key "a" with pair ("x", "y") becomes "a>>>>>x>>>>>y"; records are joined by
            // "#####", and a null second is written as the text "null".
            values.add(key + ">>>>>" + ts.first + ">>>>>" + ts.second);
        }
        String prefsKey = getPrefsKey();
        String valuesStr = TextUtils.join("#####", values);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(prefsKey, valuesStr);
            // commit writes synchronously, so the data is stored before the version stamp below.
            edit.commit();
        }

        // update version
        lastVersion = Long.toString(new Date().getTime());
        prefsKey = getPrefsKey() + ".version";
        valuesStr = lastVersion;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(prefsKey, valuesStr);
            edit.commit();
        }
    }

    // The base of the billing helper's preference keys: the package name and "_preferences".
    public final String getPrefix() {
        return ((Context) this.context).getPackageName() + "_preferences";
    }

    public final String getPrefsKey() {
        // The namespace is appended with no separator: package "p" and namespace "n" give
        // "p_preferencesn".
        return new StringBuilder(getPrefix()).append(namespace).toString();
    }

    public final void load() {
        String prefsKey = getPrefsKey();
        String def = "";
        Context context = (Context) this.context;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                context);
        if (sharedPreferences != null) {
            def = sharedPreferences.getString(prefsKey, def);
        }

        // \Q and \E make both markers split literally; a missing value gives one empty record,
        // which is skipped.
        String[] keys = def.split("\\Q#####\\E");
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                String[] splitKeys = key.split("\\Q>>>>>\\E");
                // Three or more parts keep the first three; two parts give a null second; a record
                // without the marker is dropped.
                if (splitKeys.length > 2)
                    entries.put(splitKeys[0], new StringPair(splitKeys[1], splitKeys[2]));
                else if (splitKeys.length > 1)
                    entries.put(splitKeys[0], new StringPair(splitKeys[1], null));
            }
        }

        // load version
        prefsKey = getPrefsKey() + ".version";
        def = "0";
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            def = sharedPreferences.getString(prefsKey, def);
        }

        lastVersion = def;
    }

    /**
     * Invalidate the in-memory cache if the store has been updated from another instance.
     */
    public final void invalidateIfVersionChanged() {
        String version = "0";
        String prefsKey = getPrefsKey() + ".version";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                (Context) this.context);
        if (sharedPreferences != null) {
            version = sharedPreferences.getString(prefsKey, version);
        }
        // lastVersion is set by the constructor's load, so it is never null here; on a mismatch
        // entries are cleared and reloaded, which also updates lastVersion.
        if (!lastVersion.equalsIgnoreCase(version)) {
            entries.clear();
            load();
        }
    }

    /**
     * The base constructor must run first because load and the key methods read the inherited
     * context.
     */
    public PersistentCache(Context context, String str) {
        super(context, (byte) 6);
        namespace = str;
        load();
    }
}
