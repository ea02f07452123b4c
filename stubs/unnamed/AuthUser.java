// Stand-in for the Firebase Auth user implementation: profile from its providers, first one is the user.
package unnamed;

import java.util.List;

public class AuthUser extends CurrentUser {

    public AuthUser(FirebaseAppProvider app, List providers) {
        this.appName = app.name;
        setProviderData(providers);
        if (!providers.isEmpty() && providers.get(0) instanceof ProviderWrapper) {
            this.info = (ProviderWrapper) providers.get(0);
            this.userInfo = this.info;
        }
    }
}
