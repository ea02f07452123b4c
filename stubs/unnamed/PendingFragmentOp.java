// Stand-in for the fragment manager's pending operation (OpGenerator) of the support library: fills records
// and isPop with the transactions it runs; true when it ran any.
package unnamed;

import java.util.ArrayList;

public interface PendingFragmentOp {
    boolean matches(ArrayList records, ArrayList isPop);
}
