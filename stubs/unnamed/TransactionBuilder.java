// Stand-in for a renamed library class that CallbackAdapter3 uses.
package unnamed;

public class TransactionBuilder {
    public TransactionBuilder(FragmentManager p0) {
    }

    public Object setAnimations(int p0, int p1, int p2, int p3) {
        return null;
    }

    public Object replace(int p0, StreakEarnedFragment p1, String p2) {
        return null;
    }

    public void commit(boolean p0) {
    }
}
