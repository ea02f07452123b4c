// Stand-in for a Firebase component dependency (Dependency): the type needed, and that it must be present.
package unnamed;

public class DependencyRef {
    public final Class<?> type;
    public final boolean required;

    public DependencyRef(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static DependencyRef required(Class<?> type) {
        return new DependencyRef(type, true);
    }
}
