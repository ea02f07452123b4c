// Stand-in for the renamed library class ListenerWrapper2, with the members that its callers use.
package unnamed;

public class ListenerWrapper2 {
}
