// Stand-in for the database library's SQLite program: a statement whose arguments are bound by
// 1-based index and that is closed when done.
package unnamed;

public interface BindingVisitor {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(byte[] value, int index);

    void close();
}
