// Stand-in for Firestore's MinKey value: the one value that sorts below all others.
package unnamed;

public final class LowestValueSentinel {
    public static final LowestValueSentinel INSTANCE = new LowestValueSentinel();

    private LowestValueSentinel() {
    }
}
