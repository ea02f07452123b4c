// Stand-in for the realtime database's Path as RunnableTask2 reads it from a reference: the slash-separated
// location under the database root.
package unnamed;

public final class DataPath {
    public final String path;

    public DataPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
