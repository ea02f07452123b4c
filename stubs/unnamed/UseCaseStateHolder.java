// Stand-in for the holder of a use case's state; the members the code calls are not written yet.
package unnamed;

public class UseCaseStateHolder {
}
