/*
 * Immutable, serializable holder of three values, with equality and hashing taken from all three.
 */
package unnamed;

import java.io.Serializable;

/**
 * Triple, that holds three Objects of any type.
 */
public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Serializable third;

    public Triple(Object f, Object s, Serializable t) {
        this.first = f;
        this.second = s;
        this.third = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // first, second and third compare null-safely.
        if (!ObjectEquality.areEqual(this.first, triple.first) || !ObjectEquality.areEqual(this.second, triple.second) || !ObjectEquality.areEqual(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null parts hash as 0, and the parts combine with factor 31 as (h1*31 + h2)*31 + h3. For
        // example, hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026.
        int fh = this.first == null ? 0 : this.first.hashCode();
        int sh = this.second == null ? 0 : this.second.hashCode();
        return (fh * 31 + sh) * 31 + (this.third == null ? 0 : this.third.hashCode());
    }

    @Override
    public final String toString() {
        // Null parts print as the text null, for example (a, null, 3).
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
