// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public class SourceStream {
    public void read(byte[] p0, int p1, int p2) {
    }

    public void close() {
    }
}
