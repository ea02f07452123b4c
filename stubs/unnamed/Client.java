// Stand-in for ML Kit's telemetry logging client: the app context, ML Kit's shared preferences, the
// installation id source and the library name it logs for. Nothing is sent from here (no network).
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Client {
    public final Context context;
    public final Settings4 settings;
    public final InstallationIdSource idSource;
    public final String libraryName;
    // the version of the library it logs for
    public final Task versionTask;
    // JSON text a task parses for it (BillingTask's default kind)
    public String data;

    public Client(Context context, Settings4 settings, InstallationIdSource idSource, String libraryName) {
        this.context = context;
        this.settings = settings;
        this.idSource = idSource;
        this.libraryName = libraryName;
        this.versionTask = Tasks.forResult(VersionRegistry.INSTANCE.versionOf(libraryName));
    }
}
