// Stand-in for the option key of the renamed camera configuration (Config.Option): an id, a value class and a token.
package unnamed;

public class ConfigOption<T> {
    public final String id;
    public final Class<T> valueClass;
    public final Object token;

    public ConfigOption(String id, Class<T> valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigOption && id.equals(((ConfigOption) o).id) && valueClass == ((ConfigOption) o).valueClass;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + valueClass.hashCode();
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass.getName() + "}";
    }
}
