// Stand-in for a renamed library internal (BasePendingResult); only the members the code calls.
package unnamed;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    public void c(Status a0) {
    }
}
