// Stand-in for DefaultInstanceFactory (renamed library class).
package unnamed;

public class DefaultInstanceFactory {
}
