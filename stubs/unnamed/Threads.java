// Stand-in for a renamed library class that MultiTypeHolder4, SqliteSchemaHelper, TaggedDelegate use.
package unnamed;

public class Threads {
    public static void checkMainThread() {
    }
}
