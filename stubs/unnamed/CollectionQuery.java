// Stand-in for a renamed Play services / Firebase internal (CollectionQuery); only the members the code calls.
package unnamed;

public class CollectionQuery {
}
