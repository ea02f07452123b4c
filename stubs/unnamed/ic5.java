// Stand-in for Kotlin's Pair as the shrinker renamed it.
package unnamed;

import java.util.Objects;

public final class ic5 {
    public final Object first;
    public final Object second;

    public ic5(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ic5 && Objects.equals(first, ((ic5) o).first) && Objects.equals(second, ((ic5) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
