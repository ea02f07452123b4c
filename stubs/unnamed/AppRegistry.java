// Another name of the Firebase app registry (FirebaseAppProvider), with nothing of its own but the default app.
package unnamed;

import android.content.Context;

public class AppRegistry extends FirebaseAppProvider {
    public AppRegistry(Context context, String name, AppOptions options) {
        super(context, name, options);
    }

    public static FirebaseAppProvider getDefaultApp() {
        return FirebaseAppProvider.getInstance();
    }
}
