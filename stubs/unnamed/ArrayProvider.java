// Stand-in for the library interface that ArrayWrapper implements.
package unnamed;

public interface ArrayProvider {
}
