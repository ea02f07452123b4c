// Stand-in for SchemaRegistry (renamed library class).
package unnamed;

public class SchemaRegistry {
}
