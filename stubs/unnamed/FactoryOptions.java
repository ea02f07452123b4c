// Stand-in for the renamed options of a service factory: a preference helper, whether it is on, and its mode.
package unnamed;

public class FactoryOptions {
    public PrefsHelper helper;
    public boolean enabled;
    public int mode;
}
