// Stand-in for the renamed library's static helper DescriptorUtils: the same outlined helpers as QueryBuilder.
package unnamed;

public class DescriptorUtils extends QueryBuilder {
}
