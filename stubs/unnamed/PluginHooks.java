// Stand-in for a renamed library internal (PluginHooks); only the members the code calls.
package unnamed;

public class PluginHooks {
}
