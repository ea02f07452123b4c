// Stand-in for Firebase Performance's instance (shrunk name jt2): getting it starts nothing (traces stay local).
package unnamed;

public final class jt2 {
    private static final jt2 INSTANCE = new jt2();

    public static jt2 a() {
        return INSTANCE;
    }
}
