// Stand-in for the renamed library's static helper SharedUtils: the same outlined helpers as QueryBuilder.
package unnamed;

public class SharedUtils extends QueryBuilder {
}
