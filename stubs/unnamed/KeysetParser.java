// Stand-in for a renamed library internal (KeysetParser); only the members the code calls.
package unnamed;

public interface KeysetParser {
}
