// Stand-in for FirebaseOptions: the ids that name the app's Firebase project.
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class AppOptions {

    public final String apiKey;
    public final String appId;
    public final String projectId;
    public final String databaseUrl;

    public AppOptions(String apiKey, String appId, String projectId, String databaseUrl) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
        this.databaseUrl = databaseUrl;
    }

    // Reads the values that the Google services plugin writes into string resources; missing ones stay null.
    public static AppOptions fromResource(Context context) {
        return new AppOptions(read(context, "google_api_key"), read(context, "google_app_id"),
                read(context, "project_id"), read(context, "firebase_database_url"));
    }

    private static String read(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }
}
