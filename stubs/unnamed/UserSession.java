// Stand-in for a renamed Play services / Firebase internal (UserSession); only the members the code calls.
package unnamed;

import java.util.HashMap;

public class UserSession {
    public Object get() {
        return null;
    }
    public void refreshData() {
    }
    public void set(HashMap a0, BooleanFlag a1) {
    }
    public Object database;
    public DocKey documentKey;
}
