// Stand-in for a renamed library class that ActionDispatcher2, SqliteSchemaHelper use.
package unnamed;

public interface ViewActionListener {
}
