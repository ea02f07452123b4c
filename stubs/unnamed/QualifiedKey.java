// Stand-in for Firebase's Qualified<T>: a component type together with the annotation that qualifies it.
package unnamed;

public final class QualifiedKey {

    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey that = (QualifiedKey) other;
        return qualifier.equals(that.qualifier) && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + qualifier.hashCode();
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }

    // The qualifier of a component asked for by type alone.
    public @interface Unqualified {
    }
}
