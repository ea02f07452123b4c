// Stand-in for the renamed Unit value of the Kotlin runtime.
package unnamed;

public final class fo7 {
    public static final fo7 a = new fo7();

    private fo7() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
