// Stand-in for a renamed library internal (TypeConverters); only the members the code calls.
package unnamed;

public class TypeConverters {
}
