// Stand-in for the renamed library class TimeoutPolicy, with the members that its callers use.
package unnamed;

public class TimeoutPolicy {
}
