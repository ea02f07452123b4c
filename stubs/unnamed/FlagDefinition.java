// Stand-in for a flag definition of the phenotype flags library: its name, value type, default
// value, and whether it is read once per process.
package unnamed;

public class FlagDefinition {
    public final String name;
    public final Class type;
    public final Object defaultValue;
    public final boolean stickyForProcess;

    public FlagDefinition(String name, Class type, Object defaultValue, boolean stickyForProcess) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.stickyForProcess = stickyForProcess;
    }
}
