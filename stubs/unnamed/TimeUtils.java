// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class TimeUtils {
    public static int currentDay() {
        return 0;
    }
}
