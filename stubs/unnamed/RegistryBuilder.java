// Stand-in for the renamed library's static helper RegistryBuilder: the same outlined helpers as QueryBuilder.
package unnamed;

public class RegistryBuilder extends QueryBuilder {
}
