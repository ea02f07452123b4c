// Stand-in for the renamed Unit value of the Kotlin runtime.
package unnamed;

public final class UnitSingleton {
    public static final UnitSingleton a = new UnitSingleton();

    private UnitSingleton() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
