// Stand-in for the support libraries' null check (Preconditions.checkNotNull) under its shrunk name.
package unnamed;

import java.util.Objects;

public final class Guard {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
