/*
 * Delays building the OpenHelper until the database is first needed, holding it in a
 * LazyPreferences built around an OpenHelperInitializer that receives this holder.
 * getWritableDatabase forces creation. close and the write-ahead-logging setter act on the helper
 * only if it already exists.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabaseHolder implements DatabaseOpenHelper {

    public final Context context;
    public final String databaseName;
    /**
     * Updated on every setWriteAheadLoggingEnabled call, including calls made before the helper
     * exists.
     */
    public boolean writeAheadLoggingEnabled;
    public final BindFadeListener config;
    public final LazyPreferences lazyHelper;
    public final boolean useNoBackupPath;
    public final boolean enableLogging;

    public LazyDatabaseHolder(Context context, String databaseName, BindFadeListener config, boolean useNoBackupPath,
            boolean enableLogging) {
        this.context = context;
        this.databaseName = databaseName;
        this.config = config;
        this.useNoBackupPath = useNoBackupPath;
        this.enableLogging = enableLogging;
        OpenHelperInitializer initializer = new OpenHelperInitializer(this, (byte) 0);
        lazyHelper = new LazyPreferences(initializer);
    }

    @Override
    public final SupportDatabase getWritableDatabase() {
        return ((OpenHelper) lazyHelper.getValue()).getSupportDatabase(true);
    }

    @Override
    public final void close() {
        LazyPreferences lazy = lazyHelper;
        // Checking isInitialized first avoids building a helper only to close it.
        if (lazy.isInitialized()) {
            OpenHelper helper = (OpenHelper) lazy.getValue();
            helper.close();
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        LazyPreferences lazy = lazyHelper;
        // When the helper exists it gets the setting at once; otherwise only the field below
        // records it.
        if (lazy.isInitialized()) {
            OpenHelper helper = (OpenHelper) lazy.getValue();
            helper.setWriteAheadLoggingEnabled(enabled);
        }

        writeAheadLoggingEnabled = enabled;
    }
}
