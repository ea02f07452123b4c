// Stand-in for the support SQLite database interface of the androidx sqlite library: the
// transaction calls the invalidation tracker makes.
package unnamed;

public interface SupportDatabase {
    boolean inTransaction();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
