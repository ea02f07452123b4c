// Stand-in for the renamed library's static helper ReadableKey: the same outlined helpers as QueryBuilder.
package unnamed;

public class ReadableKey extends QueryBuilder {
}
