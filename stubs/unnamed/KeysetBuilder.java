// Stand-in for a renamed library internal (KeysetBuilder); only the members the code calls.
package unnamed;

public interface KeysetBuilder {
}
