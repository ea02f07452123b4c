/*
 * Only a public host field, null until something assigns it.
 */
package unnamed;

public class StreakRepairDialog {
    public Object host;
}
