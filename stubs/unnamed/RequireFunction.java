// Stand-in for Tag Manager's script require(): the registered module of that name, or an error if none is.
package unnamed;

public final class RequireFunction extends ScriptValue {
    public final ModuleRegistry modules;

    public RequireFunction(ModuleRegistry modules) {
        this.modules = modules;
    }

    public Object call(String name) {
        Object module = modules.entries.get(name);
        if (module == null) {
            throw new IllegalArgumentException("Module not found: " + name);
        }
        return module;
    }
}
