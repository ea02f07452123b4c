// Stand-in for the analytics SDK's event id source: a new random UUID string.
package unnamed;

import java.util.UUID;

public class UuidSource {
    public static String newUuid() {
        return UUID.randomUUID().toString();
    }
}
