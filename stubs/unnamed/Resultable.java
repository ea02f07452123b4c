// Stand-in for a renamed library callback interface; StatusListResult implements it.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface Resultable {
    Status getStatus();
}
