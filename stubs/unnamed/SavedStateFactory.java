// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

public class SavedStateFactory {
    public androidx.lifecycle.Lifecycle lifecycle;

    public StateRegistry registry;
}
