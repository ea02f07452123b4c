/*
 * Binder interface with no methods of its own beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
