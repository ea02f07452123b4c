// Stand-in for the activity result registry that a component activity owns (AndroidX's registry subclass).
package unnamed;

public class ResultRegistryImpl extends ResultRegistry {
}
