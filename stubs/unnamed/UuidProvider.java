// Stand-in for a renamed library interface that names a scheme by its UUID.
package unnamed;

import java.util.UUID;

public interface UuidProvider {
    UUID getUuid();
}
