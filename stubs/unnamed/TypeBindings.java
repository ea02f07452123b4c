// Stand-in for the renamed library's static helper TypeBindings: the same outlined helpers as QueryBuilder.
package unnamed;

public class TypeBindings extends QueryBuilder {
}
