/*
 * Adds only the Firebase Performance flag key string to the behavior inherited from BaseFlag.
 */
package unnamed;

public final class TimeLimitSecFlag extends BaseFlag {
    public static TimeLimitSecFlag instance;

    @Override
    public final String getFlagKey() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
