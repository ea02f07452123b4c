// Stand-in for the database library's query of a prepared statement (RoomSQLiteQuery as a SupportSQLiteQuery): the
// statement's SQL, with its recorded bindings replayed into the program that runs it.
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class StatementQuery implements SupportSQLiteQuery {
    public final BindableStatement statement;

    public StatementQuery(BindableStatement statement) {
        this.statement = statement;
    }

    @Override
    public String getSql() {
        return statement.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        statement.copyBindingsTo(new BindingVisitor() {
            @Override
            public void bindNull(int index) {
                program.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                program.bindLong(index, value);
            }

            @Override
            public void bindDouble(int index, double value) {
                program.bindDouble(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                program.bindString(index, value);
            }

            @Override
            public void bindBlob(byte[] value, int index) {
                program.bindBlob(index, value);
            }

            @Override
            public void close() {
            }
        });
    }

    @Override
    public int getArgCount() {
        return statement.bindCount;
    }
}
