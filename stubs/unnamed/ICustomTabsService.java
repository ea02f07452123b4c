// Stand-in for the browser's custom tabs service interface (android.support.customtabs.ICustomTabsService, renamed).
package unnamed;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
}
