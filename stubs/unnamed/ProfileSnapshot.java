// Stand-in for a renamed Play services / Firebase internal (ProfileSnapshot); only the members the code calls.
package unnamed;

import java.util.Map;

public class ProfileSnapshot {
    public boolean contains(String a0) {
        return false;
    }
    public boolean exists() {
        return false;
    }
    public Map get(String a0) {
        return null;
    }
}
