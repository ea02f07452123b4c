// Stand-in for the base of Firebase Performance's config flags.
package unnamed;

public abstract class BaseFlag {
}
