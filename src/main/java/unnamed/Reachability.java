/*
 * Two states, UNREACHABLE or REACHABLE.
 */
package unnamed;

public enum Reachability {
    UNREACHABLE, REACHABLE;
}
