// Another name of the Realtime Database reference (so1), with nothing of its own.
package unnamed;

public class DatabaseNode extends so1 {
    public DatabaseNode(ur2 database, String path) {
        super(database, path);
    }
}
