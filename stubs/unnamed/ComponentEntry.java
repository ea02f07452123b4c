// Stand-in for Firebase's Component.of (renamed): a component that is a ready instance registered under its type.
package unnamed;

public final class ComponentEntry {
    public final Object instance;
    public final Class type;

    public ComponentEntry(Object instance, Class type) {
        this.instance = instance;
        this.type = type;
    }

    public static ComponentEntry of(Object instance, Class type) {
        return new ComponentEntry(instance, type);
    }
}
