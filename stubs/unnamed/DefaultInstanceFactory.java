// Stand-in for the renamed library class DefaultInstanceFactory, with the members that its callers use.
package unnamed;

public class DefaultInstanceFactory {
}
