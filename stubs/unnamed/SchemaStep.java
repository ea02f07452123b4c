// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public class SchemaStep implements Runnable {
    public SchemaStep(SqliteSchemaHelper p0, byte p1) {
    }

    @Override
    public void run() {
    }
}
