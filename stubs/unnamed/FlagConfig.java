// Stand-in for the renamed library class FlagConfig, with the members that its callers use.
package unnamed;

// A function of the flags library's settings (e.g. the app id from a context).
public abstract class FlagConfig {
    public abstract Object apply(Object input);
}
