// Stand-in for the common abstract base of the Kotlin runtime's generated classes; it carries no state.
package unnamed;

public abstract class BaseSupport {
}
