// Stand-in for the constants base that AbstractDefaults extends.
package unnamed;

public abstract class DefaultsBase {
}
