package unnamed;

public class ReviewManagerFactory {
    public static ReviewManager create(HostActivity p0) {
        return null;
    }
}
