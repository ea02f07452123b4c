// Stand-in for the open helper configuration of the androidx sqlite library.
package unnamed;

import android.content.Context;

public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    /**
     * The callback is typed Object in this stub, while the androidx class takes its Callback type.
     */
    public final Object callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    public OpenHelperConfiguration(Context context, String name, Object callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
