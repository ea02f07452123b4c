// Stand-in for Kotlin's Pair.
package unnamed;

import java.util.Objects;

public final class KotlinPair {
    public final Object first;
    public final Object second;

    public KotlinPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KotlinPair && Objects.equals(first, ((KotlinPair) o).first) && Objects.equals(second, ((KotlinPair) o).second);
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
