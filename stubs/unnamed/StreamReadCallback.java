// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public interface StreamReadCallback {
}
