// Stand-in for a renamed SDK environment: the application it runs in.
package unnamed;

import android.app.Application;

public class Environment2 {
    public Application application;

    public Environment2(Application application) {
        this.application = application;
    }
}
