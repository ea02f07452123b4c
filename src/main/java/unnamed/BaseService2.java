/*
 * Abstract Service base that only declares the constant DEFAULT_FLAGS, set to zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService2 extends Service {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
