// Stand-in for DefaultManagedTask (renamed library class).
package unnamed;

public class DefaultManagedTask {
}
