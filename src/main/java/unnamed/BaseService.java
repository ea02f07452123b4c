/*
 * Abstract Android Service with no members of its own, meant to be extended.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
}
