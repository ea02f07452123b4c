// Stand-in for the renamed library class LoadEvent, with the members that its callers use.
package unnamed;

public class LoadEvent {
}
