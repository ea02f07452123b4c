/*
 * Holds a single Application reference, fixed at construction.
 */
package unnamed;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application2) {
        this.application = application2;
    }
}
