/*
 * Immutable value type for a non-null name; equality and hash depend only on the name.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            Logger2.reportNullArgument("name is null");
            // The null name is reported first; throw null then raises a NullPointerException.
            throw null;
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) o;
        return this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // Derived only from the name, so equal encodings always hash alike.
        return this.name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
