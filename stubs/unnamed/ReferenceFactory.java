// Stand-in for ReferenceFactory (renamed library class).
package unnamed;

public interface ReferenceFactory {
}
