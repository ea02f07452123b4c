// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public class SchemaStep {
    public SchemaStep(SqliteSchemaHelper p0, byte p1) {
    }
}
