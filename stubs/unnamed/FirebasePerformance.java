// Stand-in for Firebase Performance's instance (FirebasePerformance): getting it starts nothing (traces stay local).
package unnamed;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance a() {
        return INSTANCE;
    }
}
