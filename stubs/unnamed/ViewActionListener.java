// Stand-in for a renamed library class that ActionDispatcher2, SqliteSchemaHelper use.
package unnamed;

public class ViewActionListener extends RuntimeException {
    public ViewActionListener() {
    }

    public ViewActionListener(String message) {
        super(message);
    }
}
