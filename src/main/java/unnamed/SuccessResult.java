/*
 * Result subclass whose only behavior is printing as "SUCCESS".
 */
package unnamed;

public final class SuccessResult extends SchedulerHolder {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
