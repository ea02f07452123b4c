/*
 * Wraps a string name as a context element registered under the shared KEY; equality, hashing and
 * the text form all depend only on that name.
 */
package unnamed;

public final class CoroutineName extends ContextElement {
    public static final TypedDispatcher KEY = new TypedDispatcher((byte)8);

    public final String name;

    public CoroutineName(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        // Instances are equal when their names match; a null name would make equals and hashCode
        // throw.
        return this == obj || obj instanceof CoroutineName && this.name.equals(((CoroutineName)obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a name of "io" prints as CoroutineName(io).
        return new StringBuilder().append("CoroutineName(").append(this.name).append(')').toString();
    }
}
