// The app's shrunk day counter: today as days since the epoch.
package unnamed;

public class TimeUtils {
    public static int currentDay() {
        return AppUtils.getTodayEpochDay();
    }
}
