// Stand-in for the constants base that BaseDefaults extends.
package unnamed;

public abstract class ConstantsBase {
}
