// Stand-in for Firestore's MinKey sentinel.
package unnamed;

public final class MinSentinel {
    public static final MinSentinel INSTANCE = new MinSentinel();
}
