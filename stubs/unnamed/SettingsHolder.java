// Stand-in for a camera setting holder of the renamed library: its state is an observable flag
// (for example the torch), set on the main thread.
package unnamed;

public final class SettingsHolder {
    public Object state;
}
