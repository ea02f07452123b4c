// Stand-in for ML Kit's telemetry logging client: the app context, ML Kit's shared preferences, the
// installation id source and the library name it logs for. Nothing is sent from here (no network).
package unnamed;

import android.content.Context;

public class Client {
    public final Context context;
    public final Settings4 settings;
    public final InstallationIdSource idSource;
    public final String libraryName;

    public Client(Context context, Settings4 settings, InstallationIdSource idSource, String libraryName) {
        this.context = context;
        this.settings = settings;
        this.idSource = idSource;
        this.libraryName = libraryName;
    }
}
