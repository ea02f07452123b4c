// Stand-in for ReferenceStrategy (renamed library class).
package unnamed;

public interface ReferenceStrategy {
}
