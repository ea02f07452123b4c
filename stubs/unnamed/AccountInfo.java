// Stand-in for Firebase Auth's GetAccountInfoUser list (renamed): the account records the service returns.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AccountInfo {
    public final List users = new ArrayList();
}
