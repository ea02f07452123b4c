// Stand-in for the annotation type that ErrorThrower3's chain names at each level.
package unnamed;

public interface ChainedEntry {
}
