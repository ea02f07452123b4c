// Stand-in for the renamed library class DelayedTask3, with the members that its callers use.
package unnamed;

public class DelayedTask3 {
}
