// Stand-in for a renamed library internal (MappingTables); only the members the code calls.
package unnamed;

public class MappingTables {
}
