// Stand-in for the renamed library class TaggedCallback2, with the members that its callers use.
package unnamed;

public class TaggedCallback2 {
}
